/*
 * Request parameters for fetching a page of live sessions. Only the app and user ids have setters,
 * so pageNo and pageSize stay 0 in this class.
 */
package app.core;

public class LiveListRequestBean {
    private String appId;
    private int pageNo;
    private int pageSize;
    private String userId;

    public final void setAppId(String appId) {
        this.appId = appId;
    }

    public final void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public final String toString() {
        // The text is labelled GetLiveListBean and wraps both ids in single quotes.
        StringBuilder append = new StringBuilder("GetLiveListBean{pageSize=").append(this.pageSize).append(", pageNo=").append(this.pageNo).append(", appId='").append(this.appId).append("'").append(", userId='");
        String str = this.userId;
        return LogUtil.appendTwoStrings(append, str, "'}");
    }
}
