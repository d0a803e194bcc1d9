/*
 * Holds a response's message and status code; only the code can be read.
 */
package app.core;

public class ResponseStatus {
    private String msg;
    private String statusCode;

    public final String getStatusCode() {
        return this.statusCode;
    }
}
