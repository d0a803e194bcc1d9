/*
 * Read-only holder for a reply's status code, status message and data string; none of the fields
 * has a setter here.
 */
package app.core;

public final class ApiResult {
    private String Data;
    private String StatusCode;
    private String StatusMsg;

    public final String getData() {
        return Data;
    }

    public final String getStatusCode() {
        return StatusCode;
    }

    public final String getStatusMsg() {
        return StatusMsg;
    }
}
