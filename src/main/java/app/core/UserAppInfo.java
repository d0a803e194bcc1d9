/*
 * Holds a user id and an app id, set once by the constructor, userId first.
 */
package app.core;

public final class UserAppInfo {
    private String appId;
    private String userId;

    public UserAppInfo(String userId, String appId) {
        this.userId = userId;
        this.appId = appId;
    }
}
