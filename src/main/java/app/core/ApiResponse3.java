/*
 * The head of a business-server reply: its status code ("000000" means success) and the message
 * that goes with it. Replies carry it as Response.head, next to the body.
 */
package app.core;

public class ApiResponse3 {
    private String statusCode;
    private String statusMsg;

    public ApiResponse3() {
    }

    public ApiResponse3(String statusCode, String statusMsg) {
        this.statusCode = statusCode;
        this.statusMsg = statusMsg;
    }

    public String getCode() {
        return statusCode;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return statusMsg;
    }

    public String getStatusMsg() {
        return statusMsg;
    }

    public boolean isSuccess() {
        return "000000".equals(statusCode);
    }

    @Override
    public String toString() {
        return "ApiResponse3{statusCode=" + statusCode + ", statusMsg=" + statusMsg + "}";
    }
}
