/*
 * Routes a parsed result to its owner by kind: kind 0 passes a calendar list response to
 * SingleDayFragment.updateCalendarData, and every other kind passes the object to a
 * ResultRelay.Receiver owner.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;

/**
 * 按类型分发结果的回调
 */
public final class CallbackWrapper implements ResultCallback5 {
    public final int kind;
    public final Object owner;

    /**
     * The owner must have the type that kind expects, or the cast in onResult fails.
     */
    public CallbackWrapper(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void onResult(Object parsed) {
        switch (kind) {
            case 0:
                SingleDayFragment.updateCalendarData((SingleDayFragment) owner, (CalendarListResponseV2) parsed);
                break;
            default:
                ((ResultRelay.Receiver) owner).deliver(parsed);
                break;
        }
    }
}
