/*
 * Holds one conversation's settings, keyed by username. Most setters also call refreshUpdateTime,
 * so updateTime records the latest change. setAt, setShowNickName and setUpdateTime do not refresh
 * it, and the full constructor stores the updateTime it is given.
 */
package app.core;

public class ConversationSettings {
    private String background;
    private boolean anonymousMode;
    private boolean burnAutoDeleteMode;
    private long deleteTime;
    /**
     * New-message notification defaults to on; the other flags start false, deleteTime starts at 0
     * and the strings start null.
     */
    private boolean newMsgNotification = true;
    private boolean onScreenName;
    private int showNickName;
    private boolean stickyTop;
    private String updateTime;
    private String username;
    private boolean at;
    /**
     * The conversation's remark, copied onto messages moved into it (IMChattingHelper
     * retargetMessage); kept in memory only, RXUserSettingDao has no column for it.
     */
    private String remark;

    public final boolean isAnonymousMode() {
        return this.anonymousMode;
    }

    public final String getBackground() {
        return this.background;
    }

    public final boolean isBurnAutoDeleteMode() {
        return this.burnAutoDeleteMode;
    }

    public final long getDeleteTime() {
        return this.deleteTime;
    }

    public final boolean isNewMsgNotification() {
        return this.newMsgNotification;
    }

    public final boolean isOnScreenName() {
        return this.onScreenName;
    }

    public final int getShowNickName() {
        return this.showNickName;
    }

    public final boolean isStickyTop() {
        return this.stickyTop;
    }

    public final String getUpdateTime() {
        return this.updateTime;
    }

    public final String getUsername() {
        return this.username;
    }

    public final void refreshUpdateTime() {
        // The new value comes from ConfDebugLog.appendToString applied to a fresh StringBuilder.
        this.updateTime = ConfDebugLog.appendToString(new StringBuilder(), "");
    }

    public final boolean isAt() {
        return this.at;
    }

    public final void setAnonymousMode(boolean value) {
        this.anonymousMode = value;
        this.refreshUpdateTime();
    }

    /**
     * Changing at leaves updateTime untouched, unlike most setters.
     */
    public final void setAt(boolean value) {
        this.at = value;
    }

    public final void setBackground(String value) {
        this.background = value;
        this.refreshUpdateTime();
    }

    public final void setBurnAutoDeleteMode(boolean value) {
        this.burnAutoDeleteMode = value;
        this.refreshUpdateTime();
    }

    public final void setDeleteTime(long value) {
        this.deleteTime = value;
        this.refreshUpdateTime();
    }

    public final void setNewMsgNotification(boolean value) {
        this.newMsgNotification = value;
        this.refreshUpdateTime();
    }

    public final void setOnScreenName(boolean value) {
        this.onScreenName = value;
        this.refreshUpdateTime();
    }

    public final void setShowNickName(int value) {
        this.showNickName = value;
    }

    public final void setStickyTop(boolean value) {
        this.stickyTop = value;
        this.refreshUpdateTime();
    }

    /**
     * Assigns updateTime directly, without calling refreshUpdateTime.
     */
    public final void setUpdateTime(String value) {
        this.updateTime = value;
    }

    public final String getRemark() {
        return remark;
    }

    public final void setRemark(String value) {
        this.remark = value;
    }

    public final void setUsername(String value) {
        this.username = value;
        this.refreshUpdateTime();
    }

    /**
     * Parameter order differs from field order: username comes first and updateTime fifth, so
     * callers must follow this signature.
     */
    public ConversationSettings(String username, boolean newMsgNotification, boolean stickyTop, boolean onScreenName,
                                String updateTime, boolean anonymousMode, boolean burnAutoDeleteMode, long deleteTime,
                                String background, boolean at, int showNickName) {
        this.username = username;
        this.newMsgNotification = newMsgNotification;
        this.stickyTop = stickyTop;
        this.onScreenName = onScreenName;
        this.updateTime = updateTime;
        this.anonymousMode = anonymousMode;
        this.burnAutoDeleteMode = burnAutoDeleteMode;
        this.deleteTime = deleteTime;
        this.background = background;
        this.at = at;
        this.showNickName = showNickName;
    }

    public ConversationSettings() {
    }
}
