/*
 * Receives the month holders of the message calendar once DayMessageCounter has found their days
 * with messages, and redraws the month's row so those days are marked; a screen that is closing
 * is left alone.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.history.MessageCalendarActivity;
import com.yuntongxun.plugin.im.ui.history.MonthCalendarAdapter;

import io.reactivex.functions.Consumer;

public final class MessageCountConsumer implements Consumer<CalendarDayHolder> {
    final MessageCalendarActivity activity;

    public MessageCountConsumer(MessageCalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(CalendarDayHolder holder) {
        MonthCalendarAdapter adapter = MessageCalendarActivity.getAdapter(activity);
        if (activity.isFinishing() || adapter == null) {
            return;
        }
        int position = MessageCalendarActivity.getCalendarList(activity).indexOf(holder);
        if (position >= 0) {
            adapter.notifyItemChanged(position);
        } else {
            adapter.notifyDataSetChanged();
        }
    }
}
