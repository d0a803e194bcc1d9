/*
 * Mutable holder for one conference entry: its room, start and end text, outcall flag, check-in
 * details and layout spacing. Values are only stored and returned, with no validation or link
 * between fields.
 */
package app.core;

public class ConferenceItem {
    public static final int TEXT = 1;

    private boolean outcallType;
    private String startTime;
    private long startData;
    private String endTime;
    private long endData;

    private String content;
    private int confId;
    private String confRoomName;
    /**
     * This starts at -1 instead of 0, as do both margins, so the getters return -1 until a setter
     * has run.
     */
    private int checkInterval = -1;
    private int interval;
    private int spanSize;
    private String checkRoomId;
    private String checkStartTime;
    private int leftMargin = -1;
    private int rightMargin = -1;

    /**
     * Returns -1 if setCheckInterval has never been called.
     */
    public final int getCheckInterval() {
        return this.checkInterval;
    }

    public final String getCheckRoomId() {
        return this.checkRoomId;
    }

    /**
     * Returned exactly as set; this class applies no time format.
     */
    public final String getCheckStartTime() {
        return this.checkStartTime;
    }

    public final String getConfRoomName() {
        return this.confRoomName;
    }

    public final String getEndTime() {
        return this.endTime;
    }

    public final int getInterval() {
        return this.interval;
    }

    /**
     * The left and right margins are independent of each other; setting one leaves the other at
     * -1.
     */
    public final int getLeftMargin() {
        return this.leftMargin;
    }

    public final int getRightMargin() {
        return this.rightMargin;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    /**
     * This is false until setOutcallType(true) is called.
     */
    public final boolean isOutcallType() {
        return this.outcallType;
    }

    public final void setCheckInterval(int checkInterval) {
        this.checkInterval = checkInterval;
    }

    public final void setCheckRoomId(String checkRoomId) {
        this.checkRoomId = checkRoomId;
    }

    public final void setCheckStartTime(String checkStartTime) {
        this.checkStartTime = checkStartTime;
    }

    public final void setConfRoomName(String confRoomName) {
        this.confRoomName = confRoomName;
    }

    public final void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public final void setOutcallType(boolean outcallType) {
        this.outcallType = outcallType;
    }

    public final void setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
    }

    /**
     * The value is stored as given. It is never compared with endTime, so an end earlier than the
     * start is kept without complaint.
     */
    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

}
