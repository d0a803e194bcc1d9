/*
 * Listener for a live chat room send. On success the sent message is appended to the chat adapter;
 * otherwise a toast reports the error code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class SendChatMessageListener extends ECLiveCallBack.OnSendLiveChatRoomMessageListener {
    final LiveChatSendCallback callback;

    @Override
    public final void onSendResult(ECError error, ECMessage message) {
        int errorCode = error.errorCode;
        // Only code 200 counts as sent; any other code, such as 500, is formatted into the
        // send-error string.
        if (errorCode == 200) {
            LiveChatUI.getChatAdapter(this.callback.chatUI).addMessage(message);
            return;
        }
        ToastUtil2.showToastMessage(this.callback.chatUI.getString(R.string.ytx_live_str_send_text_error, Integer.valueOf(errorCode)), 0);
    }

    public SendChatMessageListener(LiveChatSendCallback liveChatSendCallback) {
        super();
        this.callback = liveChatSendCallback;
    }
}
