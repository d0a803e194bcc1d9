/*
 * Request body of the live API's info update: the room (app id, user id, live id) and its new
 * title and cover URL, sent as JSON.
 */
package app.core;

public final class UpdateLiveInfoRequest {
    private String appId;
    private String userId;
    private String liveId;
    private String title;
    private String coverUrl;

    public UpdateLiveInfoRequest(String appId, String userId, String liveId, String title, String coverUrl) {
        this.appId = appId;
        this.userId = userId;
        this.liveId = liveId;
        this.title = title;
        this.coverUrl = coverUrl;
    }
}
