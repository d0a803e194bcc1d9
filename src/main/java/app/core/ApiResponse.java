/*
 * A response envelope whose isSuccess is true only when the success flag is set and code is
 * exactly "0".
 */
package app.core;

public class ApiResponse<T> {
    private static final String REQUEST_OK = "0";
    private String code;
    private T data;
    private String msg;
    private boolean success;

    public final T getData() {
        return this.data;
    }

    public final boolean isSuccess() {
        // A null code gives false, since equals is called on the constant.
        return REQUEST_OK.equals(this.code) && this.success;
    }
}
