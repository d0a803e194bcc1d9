/*
 * Fills the month table calendar from a loaded schedule response: groups the events by day into
 * CalendarFragment's shared day list, builds one row per week of the response's week info (month
 * header, week number, range and that week's events), binds the rows to the list and scrolls it to
 * the week of the selected day.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class SelectedDateObserver implements ResultCallback5<CalendarListResponseV2> {
    final CalendarFragment fragment;

    public SelectedDateObserver(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    /** The date part (yyyy-MM-dd) of a date or date-time text; null when it can't be read. */
    static Date day(String text) {
        if (text == null) {
            return null;
        }
        try {
            return DateUtils2.yearFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public final void onResult(CalendarListResponseV2 response) {
        if (response == null || response.getData() == null || fragment.getActivity() == null) {
            return;
        }
        List<YtxCalenderRecycleViewBean> days = CalendarFragment.getCombineList();
        days.clear();
        for (CalendarListResponseV2.CalendarListBean item : CalendarScheduleHelper.flattenSchedules(response)) {
            Date start = day(item.getStartTime());
            if (start == null) {
                continue;
            }
            YtxCalenderRecycleViewBean event = new YtxCalenderRecycleViewBean();
            event.setId(item.getId());
            event.setMeetingId(item.getSourceId());
            event.setScheduleName(item.getScheduleName());
            event.setScheduleType(item.getScheduleType());
            event.setMeetingStatus(item.getStatus());
            event.setStartTime(item.getStartTime());
            event.setEndTime(item.getEndTime());
            event.setDateFormat(DateUtils2.yearFormat.format(start));
            CalendarFragment.findOrCreateBean(event.getDateFormat()).getChildList().add(event);
        }

        List<CalendarWeekInfo> weeks = CalendarFragment.getYtxCalenderRecycleViewOneBeanList(fragment);
        weeks.clear();
        List<CalendarListResponseV2.WeekInfoRespRespBean> months = response.getData().getWeekInfoRespResp();
        if (months != null) {
            for (CalendarListResponseV2.WeekInfoRespRespBean month : months) {
                if (month.getWeekInfoList() == null) {
                    continue;
                }
                for (CalendarListResponseV2.WeekInfoRespRespBean.WeekInfoListBean week : month.getWeekInfoList()) {
                    CalendarWeekInfo info = new CalendarWeekInfo(String.valueOf(month.getMonth()),
                            String.valueOf(week.getNumOfWeek()), week.getStartDate(), week.getEndDate());
                    info.setMonthBeanList(eventsBetween(days, day(week.getStartDate()), day(week.getEndDate())));
                    weeks.add(info);
                }
            }
        }

        CalendarMonthAdapter adapter = CalendarFragment.getCalendarHomeOneAdapter(fragment);
        if (adapter == null) {
            adapter = new CalendarMonthAdapter(fragment.requireActivity(), weeks);
            CalendarFragment.setCalendarHomeOneAdapter(fragment, adapter);
            RecyclerView list = CalendarFragment.getRecordRecycleView(fragment);
            if (list != null) {
                list.setAdapter(adapter);
            }
        }
        fragment.realRecycleList.clear();
        CalendarFragment.refreshRealList(fragment);
        String selected = CalendarFragment.getSelectedDate(fragment);
        adapter.setTodayInfo(fragment.findPositionForDate(selected), selected);
        adapter.notifyDataSetChanged();
        CalendarFragment.scrollToDate(fragment, selected);
    }

    private static List<YtxCalenderRecycleViewBean> eventsBetween(List<YtxCalenderRecycleViewBean> days, Date from, Date to) {
        List<YtxCalenderRecycleViewBean> events = new ArrayList<>();
        if (from == null || to == null) {
            return events;
        }
        for (YtxCalenderRecycleViewBean dayBean : days) {
            Date date = day(dayBean.getDateFormat());
            if (date != null && !date.before(from) && !date.after(to) && dayBean.getChildList() != null) {
                events.addAll(dayBean.getChildList());
            }
        }
        return events;
    }
}
