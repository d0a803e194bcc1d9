/*
 * Handles text submitted from the live chat input dialog: the text is logged, empty text shows a
 * toast and stops, and any other text is passed to LiveManager for sending with a
 * TextMessageSendCallback bound to this handler.
 */
package app.core;

import android.text.Editable;

import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatSendCallback implements ChatInputDialog.OnEditTextListener {

    final LiveChatUI chatUI;

    public LiveChatSendCallback(LiveChatUI ui) {
        this.chatUI = ui;
    }

    @Override
    public final void onTextSubmitted(Editable editable) {
        Logger6.info(LiveChatUI.getLogTag(), "onComplete content:" + editable);
        String content = editable.toString();
        if (StringUtil.isEmpty(content)) {
            ToastHelper.show(R.string.ytx_live_str_send_text_null, 0);
            return;
        }
        LiveManager.getInstance().sendTextMessage(content, new TextMessageSendCallback(this));
    }
}
