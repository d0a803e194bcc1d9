/*
 * Request body of the host's comment switch in the live API: the room (app id, user id, live id)
 * and forbidSpeak, 1 to stop the viewers' comments and 0 to allow them again, as CreateLiveBean
 * sends it when a live is created.
 */
package app.core;

public final class CommentControlRequest {
    private String appId;
    private String userId;
    private String liveId;
    private int forbidSpeak;

    public CommentControlRequest(String appId, String userId, String liveId, int forbidSpeak) {
        this.appId = appId;
        this.userId = userId;
        this.liveId = liveId;
        this.forbidSpeak = forbidSpeak;
    }
}
