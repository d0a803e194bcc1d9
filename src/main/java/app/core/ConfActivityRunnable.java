/*
 * A task that sets a conference screen's call-time label to a time captured at construction. The
 * type field picks which of two activity classes is updated.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.plugin.conference.view.activity.ConfBaseActivity;

public final class ConfActivityRunnable implements Runnable {
    public final int type; // 0 = AVDConfActivity, otherwise MemberInMeetingActivity
    public final ConfBaseActivity activity;
    /**
     * Fixed when the task is created, so running the task later still shows this value.
     */
    public final long time;

    public ConfActivityRunnable(ConfBaseActivity activity, long time, int type) {
        this.type = type;
        this.activity = activity;
        this.time = time;
    }

    @Override
    public void run() {
        // The activity must match the type: AVDConfActivity for 0 and MemberInMeetingActivity for
        // anything else, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                AVDConfActivity avdConfActivity = (AVDConfActivity) activity;
                AVDConfActivity.updateCallTimeText(avdConfActivity, time);
                break;
            default:
                MemberInMeetingActivity memberInMeetingActivity = (MemberInMeetingActivity) activity;
                MemberInMeetingActivity.updateCallTimeText(memberInMeetingActivity, time);
                break;
        }
    }
}
