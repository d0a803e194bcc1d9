/*
 * Response holder whose status code is exposed through a getter and whose message has no accessor.
 */
package app.core;

public class ResponseStatusBean {

    private String statusCode;
    private String msg;

    public final String getStatusCode() {
        return statusCode;
    }
}
