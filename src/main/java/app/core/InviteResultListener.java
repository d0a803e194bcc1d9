/*
 * Handles the conference SDK's result for re-inviting members. It logs the error code, tells the
 * conference UI about a re-invite for meetingNo, and shows a failure notice when the code is not
 * 200.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class InviteResultListener implements ECConferenceManager.OnInviteMemberListener {
    private final String meetingNo;

    public InviteResultListener( String s) {
        meetingNo = s;
    }

    @Override
    public final void onInviteMembers( ECError eCError) {
        Logger6.logDebugTagged("ConferenceService", "doInviteMobileMember Net" + eCError.errorCode);
        // The re-invite event is sent whatever the error code is. Both UI steps are skipped when
        // there is no ConferenceService instance or UI stub.
        if (ConferenceService.peekInstance() != null && ConferenceService.peekInstance().mUIStub != null) {
            ConferenceService.peekInstance().mUIStub.onConferenceEvent(ConferenceCodes.VAR_RE_INVITE, meetingNo);
        }
        if (eCError.errorCode != 200 && ConferenceService.peekInstance() != null && ConferenceService.peekInstance().mUIStub != null) {
            // The notice text is loaded through the localized context rather than the
            // application's default one.
            ConferenceService.peekInstance().mUIStub.onMeetingMsg(AppContextHolder.getLocalizedContext().getString(R.string.phone_menu_reInvite_fail));
        }
    }
}
