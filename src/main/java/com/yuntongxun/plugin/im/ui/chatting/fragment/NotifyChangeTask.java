/*
 * Runs on the fragment's handler after a translated message is saved. It tells the chat adapter to
 * notify its observers so the list redraws with the updated text.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import app.core.AbstractCursorLoader;

public final class NotifyChangeTask implements Runnable {
    final TranslateMessageTask translateMessageTask;

    public NotifyChangeTask(TranslateMessageTask translateMessageTask) {
        this.translateMessageTask = translateMessageTask;
    }

    @Override
    public final void run() {
        AbstractCursorLoader adapter = ChattingFragment.getChattingAdapter(this.translateMessageTask.chattingFragment);
        adapter.notifyChange();
    }
}
