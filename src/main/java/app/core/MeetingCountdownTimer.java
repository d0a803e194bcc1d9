/*
 * Counts down a timeout on the meeting member screen in one-second ticks, logging the remaining
 * whole seconds under the activity's tag, and passes 200 to callBack.onActionResult when the count
 * ends.
 */
package app.core;

import android.os.CountDownTimer;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

/**
 * 会议自动倒计时处理类
 */
public final class MeetingCountdownTimer extends CountDownTimer {
    final ActionResultCallback callBack;
    final MemberInMeetingActivity activity;

    public MeetingCountdownTimer(MemberInMeetingActivity meetingActivity, MultiTargetListener callBack, long j) {
        // j is the total duration in milliseconds; e.g. 30000 gives about 30 ticks before
        // onFinish.
        super(j, 1000L);
        this.activity = meetingActivity;
        this.callBack = callBack;
    }

    @Override
    public final void onFinish() {
        callBack.onActionResult(200);
        Logger6.logVerboseTagged(MemberInMeetingActivity.getTag(activity), "onFinish -- 倒计时结束");
    }

    @Override
    public final void onTick(long j) {
        // Integer division floors, so 2500 ms remaining logs 2.
        Logger6.logVerboseTagged(MemberInMeetingActivity.getTag(activity), "onTick  " + (j / 1000));
    }
}
