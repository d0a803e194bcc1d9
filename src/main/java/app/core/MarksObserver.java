/*
 * After a schedule response was grouped by day (SelectedDateObserver, registered first), marks
 * every day with events with "会" in the month table calendar, next to the holiday and working-day
 * marks, and hands all marks to the calendar.
 */
package app.core;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.CalendarView;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class MarksObserver implements ResultCallback5<CalendarListResponseV2> {
    private static final String MEETING_MARK = "会";
    private static final int MEETING_COLOR = 0xFFFFA900;
    final CalendarFragment fragment;

    public MarksObserver(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(CalendarListResponseV2 response) {
        CalendarView calendarView = CalendarFragment.getCalendarView(fragment);
        if (response == null || response.getData() == null || calendarView == null) {
            return;
        }
        // Marks of the previous response go first; holiday and working-day marks stay.
        Iterator<Calendar> it = fragment.map.values().iterator();
        while (it.hasNext()) {
            if (MEETING_MARK.equals(it.next().getScheme())) {
                it.remove();
            }
        }
        List<YtxCalenderRecycleViewBean> days = CalendarFragment.getCombineList();
        for (YtxCalenderRecycleViewBean dayBean : days) {
            Date date = SelectedDateObserver.day(dayBean.getDateFormat());
            if (date == null || dayBean.getChildList() == null || dayBean.getChildList().isEmpty()) {
                continue;
            }
            Calendar mark = CalendarFragment.createCalendar(DateUtils2.getYear(date), DateUtils2.getMonth(date),
                    DateUtils2.getDay(date), MEETING_COLOR, MEETING_MARK);
            fragment.map.put(mark.toString(), mark);
        }
        calendarView.setSchemeDate(fragment.map);
    }
}
