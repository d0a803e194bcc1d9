/*
 * Receives the result of the push URL lookup for a LiveRoomController. On success, the URL is
 * saved on the controller before the UI view is notified and startPushRtmp is called. On failure,
 * the error code is formatted into a localized message shown by the UI view, and no retry is made.
 */
package app.core;

import com.yuntongxun.plugin.live.R;

// LiveRoomController 的推流地址获取回调
public final class LivePushUrlCallback implements LiveUrlFetcher.PushUrlListener {
    final LiveRoomController controller;

    public LivePushUrlCallback(LiveRoomController controller) {
        this.controller = controller;
    }

    // 获取推流地址成功（含: 推流地址）
    @Override
    public final void onPushUrl(String pushUrl) {
        // 保存推流地址
        LiveRoomController.setPushUrl(this.controller, pushUrl);
        LiveRoomController.getLiveUIView(this.controller).onPushUrlReady();
        // 开始尝试推流
        this.controller.startPushRtmp();
    }

    // 获取推流地址失败
    @Override
    public final void onPushUrlError(int errorCode) {
        // 提示获取推流错误：{错误码}
        String toastMsg = LiveRoomController.getLiveUIView(this.controller).getResources()
                .getString(R.string.ytx_live_str_get_push_url, errorCode);
        LiveRoomController.getLiveUIView(this.controller).showMessage(toastMsg);
    }
}
