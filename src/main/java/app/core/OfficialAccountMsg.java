/*
 * Plain data holder for one official-account message, filled either through the ten-argument
 * constructor or through its setters. It has no validation, so any field may be null, and the int
 * fields default to 0 when the no-argument constructor is used. Getters return exactly what was
 * last stored. Nothing here links the fields to each other.
 */
package app.core;

public class OfficialAccountMsg {
    private String msgId;
    private String msgUrl;
    private String coverPhotoUrl;
    private String msgTitle;
    private String pnId;
    private String mainMsgId;
    private String description;
    private int ignoreContent;
    private int msgType;
    private String audioUrl;
    private String duration;

    public OfficialAccountMsg() {
    }

    /**
     * Sets every field except duration, which stays null until setDuration is called. The
     * arguments are positional Strings, so swapping two URL or id arguments compiles without
     * complaint.
     */
    public OfficialAccountMsg(String msgId, String msgUrl, String coverPhotoUrl, String msgTitle, String pnId, String mainMsgId, String description, int ignoreContent, int msgType, String audioUrl) {
        this.msgId = msgId;
        this.msgUrl = msgUrl;
        this.coverPhotoUrl = coverPhotoUrl;
        this.msgTitle = msgTitle;
        this.pnId = pnId;
        this.mainMsgId = mainMsgId;
        this.description = description;
        this.ignoreContent = ignoreContent;
        this.msgType = msgType;
        this.audioUrl = audioUrl;
    }

    public final String getMsgId() {
        return this.msgId;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public final String getMsgUrl() {
        return this.msgUrl;
    }

    public final void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }

    public final String getCoverPhotoUrl() {
        return this.coverPhotoUrl;
    }

    public final void setCoverPhotoUrl(String coverPhotoUrl) {
        this.coverPhotoUrl = coverPhotoUrl;
    }

    public final String getMsgTitle() {
        return this.msgTitle;
    }

    public final void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public final String getPnId() {
        return this.pnId;
    }

    public final void setPnId(String pnId) {
        this.pnId = pnId;
    }

    public final String getMainMsgId() {
        return this.mainMsgId;
    }

    public final void setMainMsgId(String mainMsgId) {
        this.mainMsgId = mainMsgId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final int getIgnoreContent() {
        return this.ignoreContent;
    }

    public final void setIgnoreContent(int ignoreContent) {
        this.ignoreContent = ignoreContent;
    }

    public final int getMsgType() {
        return this.msgType;
    }

    public final void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public final String getAudioUrl() {
        return this.audioUrl;
    }

    public final void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public final String getDuration() {
        return this.duration;
    }

    public final void setDuration(String duration) {
        this.duration = duration;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OfficialAccountMsg{msgId='");
        sb.append(this.msgId);
        sb.append("', msgUrl='");
        sb.append(this.msgUrl);
        sb.append("', coverPhotoUrl='");
        sb.append(this.coverPhotoUrl);
        sb.append("', msgTitle='");
        sb.append(this.msgTitle);
        sb.append("', pnId='");
        sb.append(this.pnId);
        sb.append("', mainMsgId='");
        sb.append(this.mainMsgId);
        sb.append("', description='");
        sb.append(this.description);
        sb.append("', ignoreContent=");
        sb.append(this.ignoreContent);
        sb.append('}');
        return sb.toString();
    }
}
