/*
 * Answer to sending a chat line in a VIP live: a sent message is shown in the chat list like a
 * received one; a failure says the text could not be sent.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECLiveCallBack;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class SendMessageCallback extends ECLiveCallBack.OnSendLiveChatRoomMessageListener {
    final LiveVIPUI activity;

    public SendMessageCallback(LiveVIPUI activity) {
        this.activity = activity;
    }

    @Override
    public void onSendResult(ECError error, ECMessage message) {
        if (error != null && error.errorCode == 200) {
            if (message != null) {
                activity.OnReceiveLiveChatRoomMessage(message);
            }
            return;
        }
        ToastUtil2.showToastRes(R.string.ytx_live_str_send_text_error, Toast.LENGTH_SHORT);
    }
}
