/*
 * Runs one of two callbacks on the meeting activity, picked by action. Action 0 reports a
 * successful meeting creation followed by a join result of 0 with true. Any other value reports a
 * conference query timeout.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

public final class MemberMeetingTask implements Runnable {
    public final MemberInMeetingActivity activity;

    public final int action;

    public MemberMeetingTask(MemberInMeetingActivity view, int i) {
        action = i;
        activity = view;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                MemberInMeetingActivity.ConfCompanion companion = MemberInMeetingActivity.Companion;
                activity.onCreateMeetingResult(true);
                activity.onJoinResult(0, true);
                return;
            default: {
                MemberInMeetingActivity.onQueryConferenceTimeout(activity);
            }
        }
    }

}
