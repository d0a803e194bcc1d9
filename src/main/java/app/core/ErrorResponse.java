/*
 * Error body of a conference REST reply that JsonParser reads when the SDK reports a failed
 * request without an error text of its own: the server's error code and the message shown to the
 * user.
 */
package app.core;

public class ErrorResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
