/*
 * A Runnable that passes its stored ChattingFooter to the static ChattingFooter.refreshLayout, so
 * the layout refresh can run as a deferred task.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.chatting.view.ChattingFooter;

public final class ChattingRefreshRunnable implements Runnable {
    final ChattingFooter this$0;
    public ChattingRefreshRunnable(ChattingFooter this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void run() {
        ChattingFooter.refreshLayout(this$0);
    }
}
