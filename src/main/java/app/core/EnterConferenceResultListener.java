/*
 * Result callback that only logs the join-conference result code through AppLog, appended to a
 * fixed message.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.helper.InviteCallViewHelper;

public final class EnterConferenceResultListener implements ActionResultCallback {
    final InviteCallViewHelper helper;

    public EnterConferenceResultListener(InviteCallViewHelper inviteCallViewHelper) {
        this.helper = inviteCallViewHelper;
    }

    @Override
    public final void onActionResult(int i) {
        AppLog.log("类 InviteCallViewHelper 方法:initEnterConferenceView -> 加入会议的结果吗:" + i);
    }
}
