/*
 * Applies the result of a member mute or unmute request. It looks for a member with the same
 * account in the service's shared list. On errorCode 200, it sets canSpeak on the member this
 * callback was built with, true only for MUTE_OFF. On any other code, it has the UI callback show
 * a failure message naming that member. Either way, it then fires VAR_SPEAK_OPT so the running
 * screen redraws.
 */
package com.yuntongxun.plugin.phonemeeting.conf;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMeetingManager;
import com.yuntongxun.plugin.phonemeeting.R;
import com.yuntongxun.plugin.phonemeeting.bean.PhoneMeetingMember;

import app.core.AppContextHolder;

public final class MemberSpeakListenCallback implements ECMeetingManager.OnSetMemberSpeakListenListener {
    /**
     * Both are fixed at construction, so the result can be applied to the right member when the
     * result callback arrives.
     */
    final PhoneMeetingMember member;
    final ECMeetingManager.ECSpeakListenType listenType;

    public MemberSpeakListenCallback(PhoneMeetingMember member, ECMeetingManager.ECSpeakListenType listenType) {
        this.member = member;
        this.listenType = listenType;
    }

    @Override
    public final void onSetMemberSpeakListenResult(ECError error, String meetingNumber) {
        for (PhoneMeetingMember m : PhoneMeetingService.getInstance().mMembers) {
            // Entries with a different account are skipped. If none match, neither the state
            // change nor the failure message happens, but the redraw event below still fires.
            if (m == null || !m.getAccount().equals(member.getAccount())) {
                continue;
            }
            if (error.errorCode == 200) {
                //禁麦开麦成功
                member.setCanSpeak(listenType
                        == ECMeetingManager.ECSpeakListenType.MUTE_OFF);
            } else {
                // The service instance and its UI callback are checked for null first, so a result
                // arriving after the screen has closed raises no message.
                if (PhoneMeetingService.getInstance() != null && PhoneMeetingService.getUiCallback(PhoneMeetingService.getInstance()) != null) {
                    PhoneMeetingService.getUiCallback(PhoneMeetingService.getInstance()).showMessage(AppContextHolder.getLocalizedContext().getString(R.string.phone_speakOpt_member_fail, member.getDisplayName()));
                }
            }
            // Stops at the first entry whose account matches.
            break;
        }
        // Fires even when the request failed, so the grid redraws the member's current mute badge
        // either way.
        if (PhoneMeetingService.getInstance() != null && PhoneMeetingService.getUiCallback(PhoneMeetingService.getInstance()) != null) {
            PhoneMeetingService.getUiCallback(PhoneMeetingService.getInstance()).onMeetingEvent(MeetingCodes.VAR_SPEAK_OPT, member.getAccount());
        }
    }
}
