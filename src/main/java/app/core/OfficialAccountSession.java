/*
 * Data holder for one official-account conversation entry: account id, name and photo URL, unread
 * count, last message time and title, and whether it is pinned to the top.
 */
package app.core;

public class OfficialAccountSession {
    private String lastMsgTime;
    private String lastMsgTitle;
    private String pnId;
    private String pnName;
    private String pnPhotoUrl;
    /**
     * Starts unpinned, and no constructor sets it, so pinning happens only through setTop.
     */
    private boolean top = false;
    private int unReadCount;

    public OfficialAccountSession() {
    }

    public OfficialAccountSession(String pnId) {
        this.pnId = pnId;
    }

    /**
     * unReadCount is not set by the other constructors, so it stays 0 there.
     */
    public OfficialAccountSession(int unReadCount, String pnId, String pnName, String pnPhotoUrl, String lastMsgTime, String lastMsgTitle) {
        this.pnId = pnId;
        this.pnName = pnName;
        this.pnPhotoUrl = pnPhotoUrl;
        this.unReadCount = unReadCount;
        this.lastMsgTime = lastMsgTime;
        this.lastMsgTitle = lastMsgTitle;
    }

    public final String getLastMsgTime() {
        return this.lastMsgTime;
    }

    public final String getLastMsgTitle() {
        return this.lastMsgTitle;
    }

    public final String getPnId() {
        return this.pnId;
    }

    public final String getPnName() {
        return this.pnName;
    }

    public final String getPnPhotoUrl() {
        return this.pnPhotoUrl;
    }

    public final int getUnReadCount() {
        return this.unReadCount;
    }

    public final boolean isTop() {
        return this.top;
    }

    public final void setLastMsgTime(String lastMsgTime) {
        this.lastMsgTime = lastMsgTime;
    }

    public final void setLastMsgTitle(String lastMsgTitle) {
        this.lastMsgTitle = lastMsgTitle;
    }

    public final void setPnId(String pnId) {
        this.pnId = pnId;
    }

    public final void setPnName(String pnName) {
        this.pnName = pnName;
    }

    public final void setPnPhotoUrl(String pnPhotoUrl) {
        this.pnPhotoUrl = pnPhotoUrl;
    }

    public final void setTop(boolean top) {
        this.top = top;
    }

    public final void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * Example output: OfficialAccountSession{pnId='7', pnName='News', pnPhotoUrl='null',
     * unReadCount=2, lastMsgTime='null', lastMsgTitle='null', top=false}.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OfficialAccountSession{pnId='");
        sb.append(this.pnId);
        sb.append("', pnName='");
        sb.append(this.pnName);
        sb.append("', pnPhotoUrl='");
        sb.append(this.pnPhotoUrl);
        sb.append("', unReadCount=");
        sb.append(this.unReadCount);
        sb.append(", lastMsgTime='");
        sb.append(this.lastMsgTime);
        sb.append("', lastMsgTitle='");
        sb.append(this.lastMsgTitle);
        sb.append("', top=");
        return SharedHelpers.appendBoolAndChar(sb, this.top, '}');
    }
}
