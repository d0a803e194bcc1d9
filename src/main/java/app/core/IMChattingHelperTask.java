/*
 * Runnable wrapper that, when run, passes the stored IMChattingHelper to
 * IMChattingHelper.drainOfflineMessages.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

public final class IMChattingHelperTask implements Runnable {
    final IMChattingHelper helper;

    public IMChattingHelperTask(IMChattingHelper chattingHelper) {
        helper = chattingHelper;
    }

    @Override
    public final void run() {
        IMChattingHelper.drainOfflineMessages(helper);
    }
}
