/*
 * After a delete, refreshes the conversation summary from the newest stored message, then sends
 * message 0 to the session list activity's handler. The emitted position is not read.
 */
package com.yuntongxun.plugin.officialaccount.ui;

import io.reactivex.functions.Consumer;

public final class DeleteSuccessConsumer implements Consumer {
    final SessionMenuListener menuListener;

    public DeleteSuccessConsumer(SessionMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void accept(Object integer) throws Exception {
        OfficialAccountHelper.getInstance().notifyNewMessage("");
        OfficialAccountSessionListActivity.getHandler(menuListener.activity)
                .sendEmptyMessage(0);
    }
}
