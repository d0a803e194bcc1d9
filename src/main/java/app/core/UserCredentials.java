/*
 * Pairs an app id with a user id, both set once by the constructor; the class declares no
 * accessors.
 */
package app.core;

public final class UserCredentials {
    private String appId;
    private String userId;

    public UserCredentials(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }
}
