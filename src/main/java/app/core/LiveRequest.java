/*
 * Request body of the live API calls that name one live room for one user: joining and leaving as
 * host, the room's info, recording, frames and comment control. It carries the app id, the user id
 * and the live id, and is sent as JSON.
 */
package app.core;

public final class LiveRequest {
    private String appId;
    private String userId;
    private String liveId;

    public LiveRequest(String appId, String userId, String liveId) {
        this.appId = appId;
        this.userId = userId;
        this.liveId = liveId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    public String getLiveId() {
        return liveId;
    }
}
