/*
 * Runnable that carries a kind, a long value and a target, and on run performs the action that
 * kind selects on that target.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;

public final class DeferredAction
    implements Runnable
{

    public final int kind;
    public final Object target;
    public final long value;

    public DeferredAction(int i, long l, Object obj)
    {
        kind = i;
        target = obj;
        value = l;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        default:
            // Every kind needs a MemberInMeetingActivity target, which receives value
            // through updateTimerDisplay.
            MemberInMeetingActivity.updateTimerDisplay((MemberInMeetingActivity)target, value);
            break;

        }
        return;
    }
}
