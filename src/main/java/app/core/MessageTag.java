/*
 * Tag that a chat row puts on its clickable views: the message shown, the kind of view that was
 * tagged (type, chosen by the row: 3 image, 4 send state, 7 location, ...) and the row's position
 * in the list. The host's shared click, long-click and context-menu handlers read it back from
 * View.getTag() to know which message and row they act on.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class MessageTag {
    public RXMessage detail;
    public int type;
    public int position;

    public MessageTag(RXMessage detail, int type, int position) {
        this.detail = detail;
        this.type = type;
        this.position = position;
    }

    public static MessageTag create(RXMessage message, int type, int position) {
        return new MessageTag(message, type, position);
    }

    /** Same as create; used where the row only records the message, kind and position. */
    public static MessageTag mark(RXMessage message, int type, int position) {
        return create(message, type, position);
    }

    @Override
    public String toString() {
        return "MessageTag{type=" + type + ", position=" + position
                + ", msgId=" + (detail == null ? null : detail.getMsgid()) + "}";
    }
}
