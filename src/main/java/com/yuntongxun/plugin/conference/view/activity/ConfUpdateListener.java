/*
 * Applies pushed conference updates to YHCConfDetailActivity: a new name and start time, a new
 * subject, a removed member and a refreshed member list. Each callback writes straight into the
 * activity's conference object, lists or views. Removal keeps allList, the member count and
 * spokesList in step. A removed speaker leaves spokesList and that view is redrawn. Any other
 * removed member starts a member-tag reload.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.text.TextUtils;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;

import java.util.List;

import app.core.TaskExecutor;
import app.core.ConfUpdateCallback;
import app.core.ConferenceUtils;
import app.core.ConfDebugLog;
import app.core.MemberTagCallback;
import app.core.StringUtil;

public final class ConfUpdateListener implements ConfUpdateCallback {
    final YHCConfDetailActivity this$0;

    public ConfUpdateListener(YHCConfDetailActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // app.core.ConfUpdateCallback
    public final void updateConfInfo(ECConferenceUpdateNotification notification) {
        YHCConfDetailActivity.getNetConference(this.this$0).setConfName(notification.getConfName());
        // The start time is stored after stripTimeSuffix.
        YHCConfDetailActivity.getNetConference(this.this$0).setStartTime(ConferenceUtils.stripTimeSuffix(notification.getStartTime()));
        YHCConfDetailActivity.getConfNameView(this.this$0).setText(YHCConfDetailActivity.getNetConference(this.this$0).getConfName());
        // Action 55 picks the stored start time and other actions pick the reserved one. The next
        // statements then replace this text with formatTime of the start time, which is what stays
        // shown.
        YHCConfDetailActivity.getTimeTextView(this.this$0).setText(notification.getAction() == 55 ? YHCConfDetailActivity.getNetConference(this.this$0).getStartTime() : YHCConfDetailActivity.getNetConference(this.this$0).getReserveStartTime());
        TextView startTimeView = YHCConfDetailActivity.getTimeTextView(this.this$0);
        startTimeView.setText(this.this$0.formatTimeRange(YHCConfDetailActivity.getNetConference(this.this$0).getStartTime()));
    }

    @Override // app.core.ConfUpdateCallback
    public final void updateConfSubject(String subject) {
        // Nothing is shown when the issue layout is absent or the subject is empty. The formatted
        // subject is passed with whether the current user is host.
        if (YHCConfDetailActivity.getIssueLayout(this.this$0) != null && !TextUtils.isEmpty(subject)) {
            YHCConfDetailActivity.getIssueLayout(this.this$0).loadIssues(StringUtil.isEmpty(subject) ? null : java.util.Collections.singletonList(subject), this.this$0.isCurrentUserHost());
        }
    }

    @Override // app.core.ConfUpdateCallback
    public final void removeMemberByAccount(ECAccountInfo accountInfo) {
        if (accountInfo != null) {
            // An account id that is empty is ignored, like a null accountInfo.
            if (StringUtil.isEmpty(accountInfo.getAccountId())) {
                return;
            }
            int i = 0;
            while (true) {
                // The loop returns after the first match, so at most one member is removed per
                // notification.
                if (i < this.this$0.allList.size()) {
                    YHCConfMember kickedMember = this.this$0.allList.get(i);
                    if (accountInfo.getAccountId().equals(kickedMember.getAccount())) {
                        this.this$0.allList.remove(kickedMember);
                        // The count comes from the size after removal, so 6 members become 5.
                        this.this$0.updateInviteTitle(this.this$0.allList.size());
                        if (this.this$0.spokesList.contains(kickedMember)) {
                            this.this$0.spokesList.remove(kickedMember);
                            this.this$0.refreshSpokesTags();
                        } else {
                            // buildAllMemberTags is run through TaskExecutor, with
                            // MemberTagCallback receiving its result.
                            TaskExecutor.getInstance().execute(() -> YHCConfDetailActivity.buildAllMemberTags(this.this$0), new MemberTagCallback(this.this$0));
                        }
                        return;
                    } else {
                        i++;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override // app.core.ConfUpdateCallback
    public final void updateMemberList(List<ECConferenceMemberInfo> memberInfos) {
        // An empty list is ignored, so the members on screen stay as they are.
        if (memberInfos.size() > 0) {
            YHCConfDetailActivity.loadMemberList(this.this$0, memberInfos);
        }
    }
}
