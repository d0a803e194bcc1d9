/*
 * Result callback for deleting a room booking from the booking detail screen. Only errorCode 200
 * counts as success; it shows a success toast and closes the activity. Any other code shows an
 * error toast containing that code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarBookRoomDetailActivity;

public final class DeleteRoomBookListener implements ECConferenceManager.OnDeleteConferenceRoomBookListener {
    public final YtxCalendarBookRoomDetailActivity activity;

    public DeleteRoomBookListener(YtxCalendarBookRoomDetailActivity ytxCalendarBookRoomDetailActivity) {
        this.activity = ytxCalendarBookRoomDetailActivity;
    }

    @Override
    public final void onDeleteConferenceRoomBook(ECError error, String result) {
        int unsetValue = YtxCalendarBookRoomDetailActivity.UNSET_VALUE;
        YtxCalendarBookRoomDetailActivity ytxCalendarBookRoomDetailActivity = this.activity;
        ytxCalendarBookRoomDetailActivity.getClass();
        if (error.errorCode == 200) {
            ToastUtil.showSuccess("取消成功");
            // The screen closes only on success, so after a failure the user stays on the detail
            // screen.
            ytxCalendarBookRoomDetailActivity.finish();
            return;
        }
        ToastUtil.showError("错误代码:" + error.errorCode, 0);
    }
}
