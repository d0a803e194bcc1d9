/*
 * On click, asks the live chat screen's user to confirm closing the live session in a dialog with
 * continue and end buttons. A ConfirmCallback bound to the same screen handles the choice.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveCloseClickListener implements View.OnClickListener {
    final LiveChatUI chatUi;

    public LiveCloseClickListener(LiveChatUI liveChatUI) {
    this.chatUi=liveChatUI;
    }
    @Override
    public void onClick(View view) {
        // The title comes from the common plugin strings, the rest from the live plugin's own
        // R.string.
        DialogFactory.showConfirmDialog(chatUi,chatUi.getString(R.string.app_tip),chatUi.getString(com.yuntongxun.plugin.live.R.string.ytx_live_str_close_live_msg),
                chatUi.getString(com.yuntongxun.plugin.live.R.string.ytx_live_str_continue_live),chatUi.getString(com.yuntongxun.plugin.live.R.string.ytx_live_str_over_live),
                null,new ConfirmCallback(chatUi));
    }
}
