/*
 * The server's answer to a seat-licence query: code "000000" means success, and data then holds
 * the seat count of the licence and how many seats are in use for the asked period.
 */
package app.core;

public class LicenseResponse {
    private String code;
    private String msg;
    private LicenseInfo data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public LicenseInfo getData() {
        return data;
    }
}
