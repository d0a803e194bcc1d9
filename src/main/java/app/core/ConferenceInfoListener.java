/*
 * Handles the reply to a conference query for the conference activity. On success it records
 * whether the current user created the conference and stores the member limit on the activity. It
 * also enters the conference view if the user is already a member. On failure it finishes the
 * activity. Both paths remove the activity's pending query-timeout runnable, so that timeout
 * cannot act after a reply has arrived.
 */
package app.core;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ConferenceInfoListener implements ECConferenceManager.OnGetConferenceListener {
    final NewAVDConfActivity activity;

    public ConferenceInfoListener(NewAVDConfActivity newAVDConfActivity) {
        this.activity = newAVDConfActivity;
    }

    @Override // com.yuntongxun.ecsdk.ECConferenceManager.OnGetConferenceListener
    public final void onGetConference(ECError eCError, ECConferenceInfo eCConferenceInfo) {
        // Only code 200 counts as success; any other code takes the failure path at the bottom.
        if (eCError.errorCode == 200) {
            ECAccountInfo creator = eCConferenceInfo.getCreator();
            if (creator != null) {
                String accountId = creator.getAccountId();
                if (!StringUtils2.isEmpty(accountId)) {
                    // The creator id is split on '$' and the second part is compared with the
                    // current user id. For example, "x$u1" with user u1 sets the builder flag to
                    // true. An id without '$' yields one element, so the flag is set to false.
                    String[] split = accountId.split("\\$");
                    if (split == null || split.length <= 1 || !split[1].equals(AppMgr.getUserId())) {
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setConfBuilder(false);
                    } else {
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setConfBuilder(true);
                    }
                    AppLog.log("类名：NewAVDConfActivity 方法名：onGetConference 创建会议accounts：" + Arrays.toString(split));
                    List<ECConferenceMemberInfo> memberInfos = eCConferenceInfo.getMemberInfos();
                    NewAVDConfActivity.setMaxMembers(this.activity, eCConferenceInfo.getMaxMember());
                    // The scan stops at the first member whose account id matches the current
                    // user, so initEnterConferenceView runs at most once per reply.
                    Iterator<ECConferenceMemberInfo> it = memberInfos.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        ECConferenceMemberInfo next = it.next();
                        if (AppMgr.getUserId().equals(next.getMember().getAccountId())) {
                            AppLog.log("类名：NewAVDConfActivity 方法名：onGetConference A AVDConfActivity selfJoinState:" + NewAVDConfActivity.getSelfJoinState(this.activity));
                            this.activity.initEnterConferenceView();
                            break;
                        }
                    }
                }
            }
            // Reached even when the creator or its id is missing, so every successful reply
            // cancels the timeout.
            ECHandlerHelper.removeCallbacksRunnOnUI(NewAVDConfActivity.getQueryConferenceTimeoutRunnable(this.activity));
            return;
        }
        AppLog.log("类名：NewAVDConfActivity 方法名：onGetConference 查询会议失败,错误码：" + eCError.errorCode);
        ECHandlerHelper.removeCallbacksRunnOnUI(NewAVDConfActivity.getQueryConferenceTimeoutRunnable(this.activity));
        this.activity.finish();
    }
}
