/*
 * ConferenceService's members-action listener while ConfMembersActivity is open: the outcome of a
 * whole-conference action (for example muting everyone) arrives as a ready-to-show text and goes
 * to the screen's call hint.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

public final class MembersActionListenerImpl implements StringCallback2 {
    final ConfMembersActivity activity;

    public MembersActionListenerImpl(ConfMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        activity.showCallHint(2000, result);
    }
}
