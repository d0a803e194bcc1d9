/*
 * A Runnable that refreshes its stored chat footer (CCPChattingFooter2.refreshFooter), so
 * the layout refresh can run as a deferred task.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;

public final class ChattingRefreshRunnable implements Runnable {
    final CCPChattingFooter2 this$0;
    public ChattingRefreshRunnable(CCPChattingFooter2 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public final void run() {
        this$0.refreshFooter();
    }
}
