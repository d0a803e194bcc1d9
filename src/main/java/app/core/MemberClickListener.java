/*
 * One click listener class serves two buttons of the in-meeting member screen, with the index
 * fixed at construction choosing the action.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

public final class MemberClickListener implements View.OnClickListener {
    public final int index;
    public final MemberInMeetingActivity activity;

    public MemberClickListener(final MemberInMeetingActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // Index 0 hides the conference countdown; every other index, not only 1, confirms the
        // delay and dismisses.
        switch (this.index) {
            default: {
                MemberInMeetingActivity.confirmDelayAndDismiss(this.activity);
                return;
            }
            case 0: {
                MemberInMeetingActivity.hideConfCountdown(this.activity);
                return;
            }
        }
    }
}
