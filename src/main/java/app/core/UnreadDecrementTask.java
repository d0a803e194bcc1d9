/*
 * Stores the negated count on an RXMessage through setIsRead, then saves the message through
 * RXMessageManager.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class UnreadDecrementTask implements ThrowingRunnable {
    final RXMessage msg;
    final int unreadCount;

    public UnreadDecrementTask(int decrementBy, RXMessage message) {
        msg = message;
        unreadCount = decrementBy;
    }

    @Override
    public final void run() {
        // For example, a decrementBy of 3 stores -3.
        msg.setIsRead(-unreadCount);
        RXMessageManager.getInstance().updateMessageDetail(msg, false);
    }
}
