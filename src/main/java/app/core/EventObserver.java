/*
 * Turns a loaded schedule response into the month calendar's marks: the events are grouped by day
 * (CalendarMonthFragment.fillCalendarEvents), and each day with events becomes a mark holding one
 * scheme per event, coloured by meeting status, whose first scheme also carries the day's whole
 * event list for the popup. The marks replace the calendar's previous ones.
 */
package app.core;

import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class EventObserver implements ResultCallback5<CalendarListResponseV2> {
    final CalendarMonthFragment fragment;

    public EventObserver(CalendarMonthFragment fragment) {
        this.fragment = fragment;
    }

    /** Day beans are keyed by DateUtils2.formatDate ("yyyy年MM月dd日"); yyyy-MM-dd is read too. */
    static Date parseDay(String text) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).parse(text);
        } catch (ParseException e) {
            try {
                return DateUtils2.yearFormat.parse(text);
            } catch (ParseException e2) {
                return null;
            }
        }
    }

    @Override
    public final void onResult(CalendarListResponseV2 response) {
        if (response == null || response.getData() == null || fragment.mCalendarView == null) {
            return;
        }
        List<YtxCalenderRecycleViewBean> days = CalendarMonthFragment.getCombineList(fragment);
        days.clear();
        CalendarMonthFragment.fillCalendarEvents(fragment, CalendarScheduleHelper.flattenSchedules(response));
        fragment.maskMap.clear();
        for (YtxCalenderRecycleViewBean dayBean : days) {
            List<YtxCalenderRecycleViewBean> events = dayBean.getChildList();
            Date date = parseDay(dayBean.getDateFormat());
            if (events == null || events.isEmpty() || date == null) {
                continue;
            }
            Calendar mark = new Calendar();
            mark.setYear(DateUtils2.getYear(date));
            mark.setMonth(DateUtils2.getMonth(date));
            mark.setDay(DateUtils2.getDay(date));
            for (YtxCalenderRecycleViewBean event : events) {
                Calendar.Scheme scheme = new Calendar.Scheme();
                CalendarMonthFragment.applySchemeStyle(fragment, event, mark, scheme);
            }
            mark.getSchemes().get(0).setEventList(new ArrayList<Object>(events));
            fragment.maskMap.put(mark.toString(), mark);
        }
        fragment.mCalendarView.setSchemeDate(fragment.maskMap);
    }
}
