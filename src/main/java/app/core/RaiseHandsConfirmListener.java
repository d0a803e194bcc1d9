/*
 * Confirm button of the dialog shown when the moderator asks this member to speak (command 77):
 * the member publishes its voice (state 0, as a plain unmute does; the cancel button answers with
 * state 4 through ConfNewMembersClickListener).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class RaiseHandsConfirmListener implements View.OnClickListener {
    private final ConfNewMembersActivity activity;

    public RaiseHandsConfirmListener(ConfNewMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ConferenceService.publishVoiceInConference2(0, null);
    }
}
