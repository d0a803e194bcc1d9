/*
 * Holds an app id, a user id and a live id, each assigned once by the constructor.
 */
package app.core;

public final class LiveSessionInfo {
    private String appId;
    private String userId;
    private String liveId;

    public LiveSessionInfo(String appId, String userId, String liveId) {
        this.appId = appId;
        this.userId = userId;
        this.liveId = liveId;
    }
}
