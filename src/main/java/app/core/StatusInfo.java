/*
 * Holds a status code string exposed through a read-only getter.
 */
package app.core;

public class StatusInfo {

    public final String getStatusCode() {
        return statusCode;
    }

    private String statusCode;

}
