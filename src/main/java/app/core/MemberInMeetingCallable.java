/*
 * Callable that returns ConferenceUtils.getNetTime, so the time lookup runs on whatever executor
 * calls it.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

import java.util.concurrent.Callable;

public final class MemberInMeetingCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        MemberInMeetingActivity.ConfCompanion companion = MemberInMeetingActivity.Companion;
        return ConferenceUtils.getNetTime();
    }
}
