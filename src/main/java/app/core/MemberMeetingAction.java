/*
 * Runnable that performs one of two actions on the meeting member activity, chosen by the code
 * passed to its constructor.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

public final class MemberMeetingAction implements Runnable {
    public final int position;
    public final MemberInMeetingActivity activity;

    public MemberMeetingAction(MemberInMeetingActivity memberInMeetingActivity, int i) {
        position = i;
        activity = memberInMeetingActivity;
    }

    @Override
    public final void run() {
        // Code 0 refreshes the network speed display; every other value, including negative ones,
        // finishes the activity. For example, code 1 closes the screen.
        int i = position;
        MemberInMeetingActivity meetingActivity = activity;
        switch (i) {
            case 0: {
                MemberInMeetingActivity.Companion companion = MemberInMeetingActivity.Companion;
                meetingActivity.updateNetSpeed();
                return;
            }
            default: {
                MemberInMeetingActivity.Companion companion = MemberInMeetingActivity.Companion;
                meetingActivity.finish();
                return;
            }
        }
    }
}
