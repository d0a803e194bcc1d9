/*
 * Holds a user id and a status code; only the id has a getter.
 */
package app.core;

public class UserInfo2 {

    private String userId;
    private String statusCode;

    public final String getUserId() {
        return this.userId;
    }
}
