/*
 * Reports the outcome of sending a VIP apply message as a short toast. The message counts as a
 * success only when the SDK error code is 200; any other code shows the failure text. Progress
 * callbacks are ignored, and the LiveVIPUI passed in is stored but never read here.
 */
package app.core;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live.ui.activity.LiveVIPUI;

public final class LiveVipApplyListener implements ECChatManager.OnSendMessageListener {
    final LiveVIPUI liveVIPUI;

    public LiveVipApplyListener(LiveVIPUI videoLiveVIPUI) {
        liveVIPUI = videoLiveVIPUI;
    }

    @Override // com.yuntongxun.ecsdk.ECChatManager.OnSendMessageListener
    public final void onProgress(String str, long j, long j2) {
    }

    @Override // com.yuntongxun.ecsdk.ECChatManager.OnSendMessageListener
    public final void onSendMessageComplete(ECError eCError, ECMessage eCMessage) {
        if (eCError.errorCode == 200) {
            ToastUtil2.showToastRes(R.string.ytx_live_str_apply_success, 0);
        } else {
            ToastUtil2.showToastRes(R.string.ytx_live_str_apply_fail, 0);
        }
    }
}
