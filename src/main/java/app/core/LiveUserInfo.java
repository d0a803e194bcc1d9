/*
 * Plain holder for a live-stream participant. The constructor fixes deviceType to 1 and department
 * to an empty string rather than null.
 */
package app.core;

public final class LiveUserInfo {
    private int deviceType;
    private String liveId;
    private String name;
    private String appId;
    private String userId;
    private String department;

    public LiveUserInfo(String appId, String userId, String liveId, String name) {
        this.appId = appId;
        this.userId = userId;
        this.liveId = liveId;
        this.deviceType = 1;
        this.name = name;
        this.department = "";
    }
}
