/*
 * Turns the result of a conference lookup into an invite screen, a join, or an error toast. The
 * result is dropped if ConferenceService holds a cancel tag equal to its query tag. On code 200,
 * the creator, password, state, name and share URL are copied into the shared ConferenceService
 * instance. Then one path is chosen: the invite screen for up-invites with no group id, a password
 * join when a password exists, or otherwise a plain join. Other codes map to toasts. The callback
 * receives the error code only on paths that do not return early.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.YtxMeetingInviteActivity;

public final class ConferenceJoinListener3 implements ECConferenceManager.OnGetConferenceListener {
    final boolean isUpInvite;
    final String meetingNo;
    final int joinState;
    final String joinName;
    final int joinSource;
    final String[] args;
    final boolean isAccord;
    final ActionResultCallback callback;

    public ConferenceJoinListener3(int joinState, int joinSource, String meetingNo, String joinName, ActionResultCallback callback, boolean isUpInvite, boolean isAccord, String[] args) {
        this.isUpInvite = isUpInvite;
        this.meetingNo = meetingNo;
        this.joinState = joinState;
        this.joinName = joinName;
        this.joinSource = joinSource;
        this.args = args;
        this.isAccord = isAccord;
        this.callback = callback;
    }

    @Override
    public final void onGetConference(ECError error, ECConferenceInfo conferenceInfo) {
        // conferenceInfo is dereferenced before the error code is checked, so it must be non-null
        // even for failed lookups.
        Logger6.logDebugTagged("ECConferenceCancelInviteNotification", "no is " + conferenceInfo.getConferenceId());
        String cancelTag = ConferenceService.getCancelConfTag(ConferenceService.peekInstance());
        // Clears both tags and returns only when the cancel tag is non-empty and equals the query
        // tag. For example, cancel "A" with query "A" returns without calling the callback, while
        // cancel "A" with query "B" carries on.
        if (!(StringUtils2.isEmpty(cancelTag) || !cancelTag.equals(ConferenceService.getQueryConfTag(ConferenceService.peekInstance())))) {
            ConferenceService.clearCancelConfTag(ConferenceService.peekInstance());
            ConferenceService.clearQueryConfTag(ConferenceService.peekInstance());
            return;
        }
        ConferenceService.clearQueryConfTag(ConferenceService.peekInstance());
        int code = error.errorCode;
        if (code == 200) {
            // A historical conference only logs the meeting-ended text and returns, so the
            // callback is skipped.
            if (conferenceInfo.getHistoryConf() == 1) {
                AppLog.log(ResourceStrings.getFormattedString(R.string.yhc_str_meeting_ended));
                return;
            }
            if (this.isUpInvite) {
                AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
            }
            ECAccountInfo accountInfo = conferenceInfo.getCreator();
            if (accountInfo != null && !StringUtils2.isEmpty(accountInfo.getAccountId())) {
                // The stripped id is also written back into accountInfo, so the host set below
                // carries the same id as the caller.
                String accountId = ConferenceUtils.stripCreatorIdPrefix(accountInfo.getAccountId());
                ConferenceService.peekInstance().mMeetingNo = meetingNo;
                ConferenceService.setCaller(ConferenceService.peekInstance(), accountId);
                ConferenceService.peekInstance().inComing = true;
                accountInfo.setAccountId(accountId);
                ConferenceService.setConfHost(ConferenceService.peekInstance(), accountInfo);
            }
            ConferenceService.hasFlag(conferenceInfo.getState(), 512);
            ConferenceService.peekInstance().confPassword = conferenceInfo.getPassword();
            ConferenceService.peekInstance().confState = conferenceInfo.getState();
            ConferenceService.peekInstance().confName = conferenceInfo.getConfName();
            ConferenceService.peekInstance().shareUrl = conferenceInfo.getShareUrl();
            // The helper returns a "type,state" string that is split and parsed. For example,
            // "18,2" gives confType 18 and selfJoinState 2. A value without a comma or with
            // non-numeric parts throws.
            String buildCode = ConferenceJoinHelper.getConfTypeAndJoinState(conferenceInfo);
            String[] parts = buildCode.split(",");
            int confType = Integer.parseInt(parts[0]);
            int selfJoinState = Integer.parseInt(parts[1]);
            String groupId = ConferenceJoinHelper.getGroupId(conferenceInfo);
            // For type 18, the constructor's joinState replaces the parsed state, and -100 means
            // the state is taken from conferenceInfo instead. For example, joinState 3 gives 3,
            // while -100 gives getJoinState().
            if (confType == 18) {
                selfJoinState = this.joinState;
                if (selfJoinState == -100) {
                    selfJoinState = conferenceInfo.getJoinState();
                }
            }
            if (this.isUpInvite && StringUtils2.isEmpty(groupId)) {
                String confName = conferenceInfo.getConfName();
                String userState = this.joinName;
                int duration = (int) conferenceInfo.getDuration();
                int maxSub = conferenceInfo.getMaxMember();
                String password = conferenceInfo.getPassword();
                int appId = this.joinSource;
                String[] strArr = this.args;
                EventRegistry.getInstance().getClass();
                Activity activity = EventRegistry.getTopActivity();
                if (activity == null) {
                    // With no top activity, the invite screen cannot be started, and the method
                    // returns without calling the callback.
                    return;
                }
                AppLog.log("邀请入会信息，otherJoinState=-1,selfJoinState=" + selfJoinState);
                Intent intent = new Intent(activity, YtxMeetingInviteActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("invite_conf_name", confName);
                // The other party's join state is always sent as -1, and auto-record is always
                // sent as 1.
                bundle.putInt("invite_other_join_state", -1);
                bundle.putInt("invite_self_join_state", selfJoinState);
                bundle.putInt("invite_conf_type", confType);
                bundle.putInt("invite_conf_max_members", maxSub);
                bundle.putString("invite_join_name", userState);
                bundle.putBoolean("invite_is_conf_create", false);
                bundle.putInt("invite_conf_duration", duration);
                bundle.putString("invite_conf_password", password);
                bundle.putInt("invite_conf_auto_record", 1);
                bundle.putInt("invite_conf_join_source", appId);
                bundle.putString("invite_conf_group_id", groupId);
                // args must be non-null here. Only its first element, when present, is passed on
                // as the creator flag.
                if (strArr.length > 0) {
                    bundle.putString("invite_is_creator", strArr[0]);
                }
                intent.putExtra("invite_conf_bundle_name", bundle);
                activity.startActivity(intent);
                return;
            } else if (!TextUtils.isEmpty(conferenceInfo.getPassword())) {
                // The password path returns right after joining, so the callback does not run for
                // it.
                ConferenceJoinHelper.joinWithPassword(this.meetingNo, selfJoinState, this.joinName, this.joinSource, conferenceInfo.getMaxMember(), conferenceInfo.getPassword(), confType, groupId, ConferenceService.peekInstance().openScreenShare);
                return;
            } else {
                // Only this plain-join path among the 200 outcomes reaches the callback at the
                // end.
                ConferenceJoinHelper.joinConference(ConferenceJoinHelper.buildJoinParams(false, null, -1, selfJoinState, confType, this.joinName, false, (int) conferenceInfo.getDuration(), conferenceInfo.getMaxMember(), conferenceInfo.getPassword(), 1, this.joinSource, this.args), groupId, this.isUpInvite, ConferenceService.peekInstance().openScreenShare);
            }
        } else if (code != 814054 && !this.isAccord) {
            // This point is reached for a non-200 code other than 814054 when isAccord is false.
            // 814006 shows a toast only when this is not an up-invite, and codes not listed here
            // show no toast but still reach the callback.
            if (!this.isUpInvite && code == 814006) {
                ToastUtil.showError(AppContextHolder.getLocalizedContext().getResources().getString(R.string.yh_str_id_error), 0);
            } else if (error.errorCode == 814053) {
                ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_join_error_deactivate), 0);
            } else if (error.errorCode == 814056) {
                ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_join_error_Cross_Enterprise), 0);
            } else if (error.errorCode == 814026) {
                ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_join_conf_not_start), 0);
            }
        } else {
            // This point is reached for code 814054, or for any non-200 code when isAccord is
            // true. It reports the meeting as ended and asks the conference list to refresh.
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.yhc_str_meeting_ended), 0);
            AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_list");
        }
        if (this.callback != null) {
            this.callback.onActionResult(error.errorCode);
        }
    }
}
