/*
 * Handles text submitted from the live chat input dialog: the text is logged, empty text shows a
 * toast and stops, and any other text is sent to the chat room through LiveRoomController with a
 * SendChatMessageListener bound to this handler.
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
        Logger6.logInfoTagged(LiveChatUI.getLogTag(), "onComplete content:" + editable);
        String content = editable.toString();
        if (StringUtil.isEmpty(content)) {
            ToastUtil2.show(R.string.ytx_live_str_send_text_null, 0);
            return;
        }
        LiveRoomController.getInstance().sendTextToChatRoom(content, new SendChatMessageListener(this));
    }
}
