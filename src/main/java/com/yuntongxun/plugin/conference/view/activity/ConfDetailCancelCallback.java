/*
 * After a conference is cancelled from the detail screen, a 200 result shows a success toast and
 * broadcasts a history-list refresh. It then re-initialises and refreshes the calendar service
 * unless isConferencePlugin is set, and finishes. Any other code is ignored without a message, and
 * the screen stays open.
 */
package com.yuntongxun.plugin.conference.view.activity;

import app.core.ActionResultCallback;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.ToastUtil;

public final class ConfDetailCancelCallback implements ActionResultCallback {
    final YtxConferenceDetailActivity activity;

    public ConfDetailCancelCallback(YtxConferenceDetailActivity ytxConferenceDetailActivity) {
        this.activity = ytxConferenceDetailActivity;
    }

    @Override
    public final void onActionResult(int i) {
        if (i == 200) {
            ToastUtil.showSuccess("取消会议成功");
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_histroy_list");
            if (!AppConfig.isConferencePlugin) {
                this.activity.mCalendarService.init(this.activity);
                this.activity.mCalendarService.syncCalendar();
            }
            this.activity.finish();
        }
    }
}
