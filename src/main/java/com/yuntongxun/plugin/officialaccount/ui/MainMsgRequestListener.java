/*
 * Adapts RequestListener for the main message list: unread changes become handler message 3, and
 * failures are ignored.
 */
package com.yuntongxun.plugin.officialaccount.ui;

public final class MainMsgRequestListener implements OfficialAccountHelper.RequestListener {
    final OfficialAccountMainMsgListActivity activity;

    public MainMsgRequestListener(OfficialAccountMainMsgListActivity msgListActivity) {
        this.activity = msgListActivity;
    }

    @Override
    public void onUnreadChanged(int unreadCount) {
        // The count value is not passed on. The handler only learns that the unread count changed.
        OfficialAccountMainMsgListActivity.getHandler(activity)
                .sendEmptyMessage(3);
    }

    @Override
    public void onRequestFailed() {

    }
}
