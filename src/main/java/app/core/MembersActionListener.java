/*
 * ConferenceService's members-action listener while ConfNewMembersActivity is open: the service
 * reports the outcome of whole-conference actions (for example muting or unmuting everyone) as a
 * ready-to-show text, which goes to the screen's call hint for two seconds, the way the screen
 * shows its own notices.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class MembersActionListener implements StringCallback2 {
    final ConfNewMembersActivity activity;

    public MembersActionListener(ConfNewMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.showCallHint(2000, result);
    }
}
