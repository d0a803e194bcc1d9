/*
 * Rebuilds a week view's schedules from a calendar list response. It clears the view and the
 * shared combine and cross-select lists, flattens the response, adds it to the home calendar, and
 * then walks the helper's combine list day by day. For each day that has a date string, only
 * cross-day children are kept, each colored by meeting status, and they are added to the week view
 * at that year, month and day. One refresh follows at the end. A null response or null data leaves
 * the view untouched.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class CalendarDataCallback implements ResultCallback5 {
    final CalendarThreeDayFragment fragment;

    public CalendarDataCallback(CalendarThreeDayFragment calendarThreeDayFragment) {
        fragment = calendarThreeDayFragment;
    }

    @Override
    public void onResult(Object paramObject) {
        CalendarListResponseV2 response = (CalendarListResponseV2) paramObject;
        if (response != null && response.getData() != null) {
            // All three clears happen before the rebuild, so entries from an earlier response
            // never mix with the new ones.
            fragment.mWeekView.clearSchedules();
            CalendarScheduleHelper.getCombineList().clear();
            CalendarThreeDayFragment.getCrossSelectDayList(fragment).clear();
            ArrayList<CalendarListResponseV2.CalendarListBean> schedulesFlatten = CalendarScheduleHelper.flattenSchedules(response);
            CalendarScheduleHelper.addSchedulesToCalendar(schedulesFlatten, YtxCalendarHomeActivity.getHomeInstanceCalendar());
            // With an empty combine list, refreshView is never reached, so the view cleared above
            // is not redrawn by this callback.
            if (CalendarScheduleHelper.getCombineList().size() > 0) {
                for (YtxCalenderRecycleViewBean dayBean : CalendarScheduleHelper.getCombineList()) {
                    if (!TextUtils.isEmpty(dayBean.getDateFormat())) {
                        YtxCalenderRecycleViewBean shownBean = new YtxCalenderRecycleViewBean();
                        Date date = null;

                        try {
                            // If parsing fails, the stack trace is printed and date stays null
                            // when it is passed to the getYear, getMonth and getDay helpers.
                            date = DateUtils2.yearFormat.parse(dayBean.getDateFormat());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        int year = DateUtils2.getYear(date);
                        int month = DateUtils2.getMonth(date);
                        int day = DateUtils2.getDay(date);
                        // A day with no children skips straight to addSchedules, carrying whatever
                        // child list the fresh shownBean starts with.
                        if (dayBean.getChildList() != null && dayBean.getChildList().size() > 0) {
                            ArrayList shownList = new ArrayList();
                            int shownCount = 0;

                            for (int index = 0; index < dayBean.getChildList().size(); ++index) {
                                YtxCalenderRecycleViewBean child = dayBean.getChildList().get(index);
                                // Children that are not cross-day are never added, so a day
                                // holding only same-day meetings gets an empty list.
                                if (child.isCrossDay()) {
                                    // At most one cross-day child is ever shown: once shownCount
                                    // reaches 1, the next cross-day child ends the loop.
                                    if (shownCount >= 1) {
                                        break;
                                    }

                                    if (shownCount == 0) {
                                        int crossDayCount = 0;

                                        // Counts cross-day children over the whole list, not only
                                        // those after the current one. For children A (same-day),
                                        // B and C (both cross-day), the count is 2, so B becomes
                                        // the single collapsed entry. With only B cross-day, B
                                        // gets its status colors and shownCount becomes 1.
                                        for (int other = 0; other < dayBean.getChildList().size(); ++other) {
                                            if (dayBean.getChildList().get(other).isCrossDay()) {
                                                ++crossDayCount;
                                            }
                                        }

                                        // Several cross-day meetings collapse into one "more" entry
                                        if (crossDayCount > 1) {
                                            int moreColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_end);
                                            int moreBgColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_end_bg);
                                            // The collapsed entry reuses the first cross-day
                                            // child. Its real name moves into the title, the whole
                                            // child list is attached as its object, and the
                                            // meeting-end colors mark it.
                                            child.setShcemeColor(moreColor);
                                            child.setShcemebgColor(moreBgColor);
                                            child.setTitle(child.getScheduleName());
                                            child.setObject((List) dayBean.getChildList());
                                            child.setScheduleName("更多");
                                            shownList.add(child);
                                            break;
                                        }
                                    }

                                    // Status 0, 1 and 2 pick the coming-soon, coming and end color
                                    // pairs. Any other status sets both colors to 0.
                                    int meetingStatus = child.getMeetingStatus();
                                    int schemeColor;
                                    int schemeBgColor;
                                    if (meetingStatus == 0) {
                                        schemeColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_comingSoon);
                                        schemeBgColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_comingSoon_bg);
                                    } else if (meetingStatus == 1) {
                                        schemeColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_coming);
                                        schemeBgColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_coming_bg);
                                    } else if (meetingStatus == 2) {
                                        schemeColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_end);
                                        schemeBgColor = PermissionUtils.getColor(fragment.requireActivity(), R.color.cal_fullMonth_meeting_end_bg);
                                    } else {
                                        schemeColor = 0;
                                        schemeBgColor = 0;
                                    }

                                    child.setShcemeColor(schemeColor);
                                    child.setShcemebgColor(schemeBgColor);
                                    shownList.add(child);
                                    ++shownCount;
                                }
                            }

                            shownBean.setChildList(shownList);
                        }

                        // Called for every dated day in the combine list, so each day's schedules
                        // are replaced even when nothing cross-day was kept.
                        fragment.mWeekView.addSchedules(year, month, day, (List) shownBean.getChildList());
                    }
                }

                // One refresh after all days are added, rather than one per day.
                fragment.mWeekView.refreshView();
            }
        }
    }
}
