/*
 * Holds the text fields of one attendance item, with its link, send time and history id. Setters
 * and getters cover only the displayed parts, and toString dumps every field for logging.
 */
package app.core;

public class AttenDanceBean {

    private String AttenDanceId;
    private String AttenDanceUrl;
    private String AttenDanceTitle;
    private String AttenDanceSubTitle;
    private String AttenDanceContTitle;
    private String AttenDanceSummary;

    private String sendTime;
    private String sender;
    private String receiver;//接收人
    /**
     * This numeric id is separate from the string AttenDanceId, and no setter shown here writes
     * it.
     */
    private Long id;

    private Integer isRead;
    private Integer historyId;

    public final String getContTitle() {
        return this.AttenDanceContTitle;
    }

    public final String getSubTitle() {
        return this.AttenDanceSubTitle;
    }

    public final String getSummary() {
        return this.AttenDanceSummary;
    }

    public final String getUrl() {
        return this.AttenDanceUrl;
    }

    /**
     * The kind of attendance notice; the notice's title names it (for example the card
     * replacement approval), so the title is the type.
     */
    public final String getType() {
        return this.AttenDanceTitle == null ? "" : this.AttenDanceTitle;
    }

    /** The account the notice concerns: the one who sent it. */
    public final String getAccount() {
        return this.sender;
    }

    public final void setContTitle(String attenDanceContTitle) {
        this.AttenDanceContTitle = attenDanceContTitle;
    }

    /**
     * Takes a String and stores it in AttenDanceId; the Long id is untouched, so toString can
     * print id=null next to a set AttenDanceId.
     */
    public final void setId(String attenDanceId) {
        this.AttenDanceId = attenDanceId;
    }

    public final void setSubTitle(String attenDanceSubTitle) {
        this.AttenDanceSubTitle = attenDanceSubTitle;
    }

    public final void setSummary(String attenDanceSummary) {
        this.AttenDanceSummary = attenDanceSummary;
    }

    public final void setTitle(String attenDanceTitle) {
        this.AttenDanceTitle = attenDanceTitle;
    }

    public final void setUrl(String attenDanceUrl) {
        this.AttenDanceUrl = attenDanceUrl;
    }

    public final void setHistoryId(Integer historyId) {
        this.historyId = historyId;
    }

    public final void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    @Override
    public final String toString() {
        // Fields never assigned print as the literal null, e.g. only calling setHistoryId(5) ends
        // the text with isRead=null, historyId=5}.
        return "AttenDance{id=" + this.id + ", AttenDanceId='" + this.AttenDanceId + '\'' + ", AttenDanceUrl='" + this.AttenDanceUrl + '\'' + ", AttenDanceTitle='" + this.AttenDanceTitle + '\'' + ", AttenDanceSubTitle='" + this.AttenDanceSubTitle + '\'' + ", AttenDanceContTitle='" + this.AttenDanceContTitle + '\'' + ", AttenDanceSummary='" + this.AttenDanceSummary + '\'' + ", sendTime='" + this.sendTime + '\'' + ", sender='" + this.sender + '\'' + ", receiver='" + this.receiver + '\'' + ", isRead=" + this.isRead + ", historyId=" + this.historyId + '}';
    }
}
