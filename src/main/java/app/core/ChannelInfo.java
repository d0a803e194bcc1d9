/*
 * Mutable holder for a channel id and a uid, written only through its two setters.
 */
package app.core;

public class ChannelInfo {
    private String channelId;
    private String uid;

    /**
     * 设置channelId
     */
    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 设置uid
     */
    public final void setUid(String uid) {
        this.uid = uid;
    }
}
