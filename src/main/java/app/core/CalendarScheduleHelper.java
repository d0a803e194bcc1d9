/*
 * Turns server calendar schedules into per-day buckets and then into display events for a calendar
 * view. flattenSchedules merges the single-day and cross-day lists into one list.
 * addSchedulesToCalendar parses each schedule, splits multi-day ones into one child per covered
 * day, and files the children into the static combineList through getOrCreateDayBean.
 * getCombinedSchedules reads the non-cross-day children back out as CalendarListBean objects,
 * which getSchedulesBetween filters by time range and buildScheduleGroups clusters into
 * overlapping groups. Nothing in this class clears combineList, so results accumulate across
 * calls, and addSchedulesToCalendar must run before any of the readers.
 */
package app.core;

import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.sql.Timestamp;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class CalendarScheduleHelper {
    /**
     * Title given to the placeholder event that buildScheduleGroups adds when a group holds more
     * schedules than the allowed count.
     */
    private static final String scheduleMoreEventName = "更多会议";

    /**
     * Holds one bean per day key, and each bean's child list holds that day's schedules; a key
     * appears only once as long as beans are added only through getOrCreateDayBean.
     */
    private static final List<YtxCalenderRecycleViewBean> combineList = new ArrayList<>();

    /**
     * 获取所有被组合后的数据
     */
    public static List<YtxCalenderRecycleViewBean> getCombineList() {
        // Returns the live shared list rather than a copy, so any change a caller makes affects
        // later lookups and reads.
        return combineList;
    }

    /**
     * 获取（或者创建新的）一个按天分类的bean
     */
    public static YtxCalenderRecycleViewBean getOrCreateDayBean(String dayStr) {
        YtxCalenderRecycleViewBean dayBean = null;
        // Linear scan with exact string equality, so callers must build keys in one format; a
        // zero-padded month and an unpadded one would produce two separate day beans.
        for (YtxCalenderRecycleViewBean combineDayBean : combineList) {
            if (combineDayBean.getDateFormat().equals(dayStr)) {
                dayBean = combineDayBean;
                break;
            }
        }
        // A miss creates the bean and registers it at once, so the next call for the same day
        // returns this same object.
        if (dayBean == null) {
            dayBean = new YtxCalenderRecycleViewBean();
            dayBean.setDateFormat(dayStr);
            dayBean.setDuration(dayBean.getDuration());
            dayBean.setDealSingleDayStartTime(dayBean.getStartTime());
            dayBean.setDealSingDayEndTime(dayBean.getEndTime());
            combineList.add(dayBean);
        }
        return dayBean;
    }

    /**
     * 对会议日程进行转换处理
     */
    public static void addSchedulesToCalendar(ArrayList<CalendarListResponseV2.CalendarListBean> calendarListArr, Calendar instance) {
        // An empty list returns without touching combineList; a null list would throw on size().
        if (calendarListArr.size() == 0) return;
        for (int i = 0; i < calendarListArr.size(); i++) {
            Date startTime = null;
            Date endTime = null;
            try {
                // A parse failure is only logged and leaves the date null, and the check below
                // then skips that schedule entirely.
                startTime = DateUtils2.yearFormat.parse(calendarListArr.get(i).getStartTime());
                endTime = DateUtils2.yearFormat.parse(calendarListArr.get(i).getEndTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (startTime == null || endTime == null) continue;
            TimeZone tz = DateUtils2.tz;
            // The caller's Calendar is reused as scratch space and keeps the last schedule's start
            // time afterwards; the month is shifted by one because Calendar.MONTH is zero-based,
            // and padding keeps the key in yyyy-MM-dd form.
            instance.setTime(startTime);
            // 拼接日程开始日期 yyyy-MM-dd
            StringBuilder startTimeStr = new StringBuilder();
            startTimeStr.append(instance.get(Calendar.YEAR));
            startTimeStr.append("-");
            int month = instance.get(Calendar.MONTH) + 1;
            startTimeStr.append((month < 10 ? "0" + month : month + ""));
            startTimeStr.append("-");
            int day = instance.get(Calendar.DAY_OF_MONTH);
            startTimeStr.append((day < 10 ? "0" + day : day + ""));

            // Looked up before the empty-format check below, so a skipped schedule can still leave
            // an empty day bean in combineList; this bean is used only by the plain single-day
            // branch.
            YtxCalenderRecycleViewBean dayBean = getOrCreateDayBean(startTimeStr.toString());

            CalendarListResponseV2.CalendarListBean dataBean = calendarListArr.get(i);
            // Start and end are formatted back with the same yearFormat used to parse them;
            // single-day and whole-day children keep this as their date key.
            String dateFormat = DateUtils2.yearFormat.format(startTime);
            String newDateFormat = DateUtils2.yearFormat.format(endTime);

            YtxCalenderRecycleViewBean meetingCalendarBean = new YtxCalenderRecycleViewBean();
            meetingCalendarBean.setScheduleName(dataBean.getScheduleName());
            meetingCalendarBean.setId(dataBean.getId());
            meetingCalendarBean.setMeetingId(dataBean.getSourceId());
            meetingCalendarBean.setDuration(dataBean.getDuration());
            meetingCalendarBean.setScheduleDescribe(dataBean.getScheduleDescribe());
            meetingCalendarBean.setParticipationStatus(dataBean.getParticipationStatus());
            meetingCalendarBean.setMeetingStatus(dataBean.getStatus());
            meetingCalendarBean.setScheduleType(dataBean.getScheduleType());
            meetingCalendarBean.setStartTime(dataBean.getStartTime());
            meetingCalendarBean.setEndTime(dataBean.getEndTime());
            meetingCalendarBean.setDealSingleDayStartTime(dataBean.getStartTime());
            meetingCalendarBean.setDealSingDayEndTime(dataBean.getEndTime());
            meetingCalendarBean.setDateFormat(dateFormat);
            meetingCalendarBean.setMeetingRoomInfo(dataBean.getMeetingRoomInfo());
            meetingCalendarBean.setMeetingInfo(dataBean.getMeetingInfo());
            meetingCalendarBean.setAddressOfSchedule(dataBean.getAddressOfSchedule());

            // Milliseconds in one day: 86,400,000.
            long dd = (long) 1000 * 60 * 60 * 24;
            // 计算相差的天数
            long startTimeLong = startTime.getTime(); // 获取开始时间的毫秒数
            long endTimeLong = endTime.getTime(); // 获取结束时间的毫秒数
            long diff; // 存储相差的毫秒数
            // Math.abs makes the difference positive even if end precedes start, and a
            // non-positive epoch value forces zero.
            if (startTimeLong > 0 && endTimeLong > 0) {
                diff = Math.abs(endTimeLong - startTimeLong); // 计算相差的毫秒数
            } else {
                diff = 0;
            }
            int dayAmount = 0;
            // Truncates to whole 24-hour periods. A start at 09:00 and an end at 10:00 two days
            // later gives 49 hours, so dayAmount is 2 and the loop covers three days. A start at
            // 22:00 and an end at 10:00 the next day gives 12 hours, so dayAmount is 0 and the
            // schedule takes the single-day path.
            if (diff > 0) {
                dayAmount = (int) (diff / dd);
            }

            if (TextUtils.isEmpty(dateFormat) || TextUtils.isEmpty(newDateFormat)) continue;

            int startYear = DateUtils2.getYear(startTime);
            int startMonth = DateUtils2.getMonth(startTime);
            int startDay = DateUtils2.getDay(startTime);

            // Each covered day receives its own child, and every one of them is flagged cross-day,
            // so getCombinedSchedules never returns any part of a split schedule.
            if (dayAmount > 0) {
                // 处理跨天的日历数据
                // 我们得把所有跨天的数据拆分成单独的几天，然后遍历进行添加
                for (int j = 0; j <= dayAmount; j++) {
                    // 重新定一个时间
                    Calendar curCalendar = DateUtils2.getCalendar(startYear, startMonth - 1, startDay + j);
                    // The j-th day after the start is rebuilt from the start's year, month and
                    // day, and its formatted day string becomes the key for both the child and its
                    // day bean.
                    String curYearBean = DateUtils2.formatDay(curCalendar);
                    // 初始化
                    meetingCalendarBean.setDateFormat(curYearBean);
                    if (j == 0) {
                        // 第一天
                        meetingCalendarBean.setIsCrossDay(true);// 是否是跨天事件
                        // First day: the slice runs from the real start until 23:59:59 of that
                        // day, and the day bean's bounds are overwritten to match.
                        meetingCalendarBean.setDealSingDayEndTime(curYearBean + " 23:59:59");

                        meetingCalendarBean.setDealSingleDayStartTime(dataBean.getStartTime());
                        YtxCalenderRecycleViewBean curCalObj = getOrCreateDayBean(curYearBean);
                        curCalObj.setDealSingDayEndTime(curYearBean + " 23:59:59");
                        curCalObj.setDealSingleDayStartTime(dataBean.getStartTime());
                        curCalObj.getChildList().add(meetingCalendarBean);
                    } else {
                        YtxCalenderRecycleViewBean curCalObj = getOrCreateDayBean(curYearBean);
                        // Last day: the slice runs from 00:00:00 until the real end. The day
                        // bean's own bounds are overwritten, so they reflect whichever schedule
                        // wrote them last.
                        if (j == dayAmount) {
                            curCalObj.setIsCrossDay(true);
                            // 最后一天
                            meetingCalendarBean.setDealSingDayEndTime(dataBean.getEndTime());
                            meetingCalendarBean.setIsCrossDay(true);// 是否是跨天事件
                            meetingCalendarBean.setDealSingleDayStartTime(curYearBean + " 00:00:00");
                            curCalObj.setDealSingDayEndTime(dataBean.getEndTime());
                            curCalObj.setDealSingleDayStartTime(curYearBean + " 00:00:00");
                        } else {
                            // 中间的时间
                            meetingCalendarBean.setDealSingDayEndTime(curYearBean + " 23:59:59");
                            meetingCalendarBean.setIsCrossDay(true);
                            meetingCalendarBean.setDealSingleDayStartTime(curYearBean + " 00:00:00");
                            curCalObj.setDealSingDayEndTime(curYearBean + " 23:59:59");
                            curCalObj.setDealSingleDayStartTime(curYearBean + " 00:00:00");
                            curCalObj.setIsCrossDay(true);
                        }
                        curCalObj.getChildList().add(meetingCalendarBean);
                    }
                    // 重新给一个当前日程，不然的话，遍历时，引用的是同一个对象
                    meetingCalendarBean = meetingCalendarBean.copy();
                }
            } else {
                // 计算开始时间和结束时间相差的时间
                Date startTimeDate = DateUtils2.parseDate(dataBean.getStartTime());
                Date endTimeDate = DateUtils2.parseDate(dataBean.getEndTime());
                long diff2 = endTimeDate.getTime() - startTimeDate.getTime(); // 获取开始时间和结束时间的毫秒数差值
                // 时长与一整天相差不超过一分钟时，按跨天事件处理
                if (dd - diff2 <= 1000 * 60) {
                    meetingCalendarBean.setIsCrossDay(true);// 是否是跨天事件
                    meetingCalendarBean.setDealSingDayEndTime(dataBean.getEndTime());
                    meetingCalendarBean.setDealSingleDayStartTime(dataBean.getStartTime());
                    // A whole-day schedule is filed under dateFormat rather than the padded start
                    // key, and the cross-day flag keeps it out of getCombinedSchedules.
                    YtxCalenderRecycleViewBean ccc = getOrCreateDayBean(dateFormat);
                    ccc.setDealSingDayEndTime(dataBean.getEndTime());
                    ccc.setDealSingleDayStartTime(dataBean.getStartTime());
                    ccc.getChildList().add(meetingCalendarBean);
                } else {
                    // A plain single-day schedule goes into the day bean found earlier, and that
                    // bean's flag and bounds are overwritten with this schedule's values.
                    dayBean.setIsCrossDay(false);
                    dayBean.setDealSingleDayStartTime(dataBean.getStartTime());
                    dayBean.setDealSingDayEndTime(dataBean.getEndTime());
                    dayBean.getChildList().add(meetingCalendarBean);
                }
            }
        }
    }

    /**
     * 合并单日日程与跨天日程
     *
     * @return 合并后的日程数据
     */
    public static ArrayList<CalendarListResponseV2.CalendarListBean> flattenSchedules(CalendarListResponseV2 calendarListResponse) {

        // Collects the schedule lists of all singleDateSchedule entries first, then appends the
        // cross-day list. A null at any level skips that part, so the result is never null and may
        // be empty.
        ArrayList<CalendarListResponseV2.CalendarListBean> toCombineCalendars = new ArrayList<>();

        if (calendarListResponse != null) {
            if (calendarListResponse.getData() != null) {
                CalendarListResponseV2.CalendarListBean calendaResponse = calendarListResponse.getData();
                if (calendaResponse != null) {
                    if (calendaResponse.getSingleDateSchedule() != null && calendaResponse.getSingleDateSchedule().size() > 0) {
                        for (CalendarListResponseV2.CalendarListBean calendarListBean : calendaResponse.getSingleDateSchedule()) {
                            if (calendarListBean.getScheduleList() != null && calendarListBean.getScheduleList().size() > 0) {
                                toCombineCalendars.addAll(calendarListBean.getScheduleList());
                            }
                        }
                    }
                    if (calendaResponse.getCrossDaySchedule() != null && calendaResponse.getCrossDaySchedule().size() > 0) {
                        toCombineCalendars.addAll(calendaResponse.getCrossDaySchedule());
                    }
                }
            }
        }

        return toCombineCalendars;
    }

    /**
     * 获取全部非跨天的日程数据
     */
    public static ArrayList getCombinedSchedules() {
        // Walks the days in insertion order and copies only the non-cross-day children. Their
        // start and end come from the dealSingle fields, which equal the raw times for single-day
        // items.
        ArrayList<CalendarListResponseV2.CalendarListBean> newCalendars = new ArrayList<>();
        if (combineList.size() > 0) {
            for (YtxCalenderRecycleViewBean bean : combineList) {
                if (bean.getChildList() != null && bean.getChildList().size() > 0) {
                    for (int i = 0; i < bean.getChildList().size(); i++) {
                        YtxCalenderRecycleViewBean singeDayBean = bean.getChildList().get(i);
                        if (!singeDayBean.isCrossDay()) {
                            CalendarListResponseV2.CalendarListBean dataBean = new CalendarListResponseV2.CalendarListBean();
                            dataBean.setEndTime(singeDayBean.getDealSingDayEndTime());
                            dataBean.setStartTime(singeDayBean.getDealSingleDayStartTime());
                            dataBean.setId(singeDayBean.getId());
                            dataBean.setSourceId(singeDayBean.getMeetingId() == null ? null : String.valueOf(singeDayBean.getMeetingId()));
                            dataBean.setMeetingInfo(singeDayBean.getMeetingInfo());
                            dataBean.setAddressOfSchedule(singeDayBean.getAddressOfSchedule());
                            dataBean.setMeetingRoomInfo(singeDayBean.getMeetingRoomInfo());
                            dataBean.setParticipationStatus(singeDayBean.getParticipationStatus());

                            dataBean.setScheduleName(singeDayBean.getScheduleName());
                            dataBean.setDateFormat(singeDayBean.getDateFormat());
                            dataBean.setScheduleDescribe(singeDayBean.getScheduleDescribe());
                            dataBean.setStatus(singeDayBean.getMeetingStatus());
                            dataBean.setScheduleType(singeDayBean.getScheduleType());
                            dataBean.setScheduleDescribe(singeDayBean.getScheduleDescribe());
                            dataBean.setMeetingStatus(singeDayBean.getMeetingStatus());
                            newCalendars.add(dataBean);
                        }
                    }
                }
            }
        }
        return newCalendars;
    }

    /**
     * 获取完全处于给定时间范围内的日程
     */
    public static ArrayList<CalendarListResponseV2.CalendarListBean> getSchedulesBetween(long startTime, long endTime) {
        // Keeps a schedule only if it lies entirely inside the range, with both ends inclusive; a
        // schedule that merely overlaps the range is dropped. Both bounds are epoch milliseconds.
        ArrayList<CalendarListResponseV2.CalendarListBean> result = new ArrayList<>();
        ArrayList<CalendarListResponseV2.CalendarListBean> allSchedule = getCombinedSchedules();
        for (CalendarListResponseV2.CalendarListBean dataBean : allSchedule) {
            long thatStartTime = DateUtils2.parseTimeMillis(dataBean.getStartTime());
            long thatEndTime = DateUtils2.parseTimeMillis(dataBean.getEndTime());
            if (thatStartTime >= startTime && thatEndTime <= endTime) {
                result.add(dataBean);
            }
        }
        return result;
    }

    /**
     * 使用合适的算法循环遍历所有日程对数据进行分组
     */
    public static ArrayList buildScheduleGroups(FragmentActivity fragmentActivity, int invokeActionMaxCount) {
        // Groups schedules in one pass over getCombinedSchedules order, which is the day insertion
        // order, so only neighbours in that list can share a group. tempPushEvent is the group
        // still open.
        ArrayList<ScheduleEvent> scheduleGroups = new ArrayList<>();
        ArrayList dataResults = getCombinedSchedules();
        LinkedList<ScheduleEvent> AEdgesOrderedByDepartureTime = new LinkedList<>();
        ScheduleEvent tempPushEvent = null;
        for (Object o : dataResults) {
            CalendarListResponseV2.CalendarListBean dataBean = (CalendarListResponseV2.CalendarListBean) o;
            // Timestamp.valueOf accepts only the yyyy-mm-dd hh:mm:ss[.f] form and throws
            // IllegalArgumentException on anything else.
            long startTime = Timestamp.valueOf(dataBean.getStartTime()).getTime();
            long endTime = Timestamp.valueOf(dataBean.getEndTime()).getTime();

            if (tempPushEvent == null) {
                // create event if not exists
                tempPushEvent = new ScheduleEvent();
                tempPushEvent.setStartTime(startTime);
                tempPushEvent.setEndTime(endTime);
                tempPushEvent.setTimeBlockList(new LinkedList<>());
                tempPushEvent.getTimeBlockList().add(dataBean);
            } else {
                // A new group starts when a schedule begins at or after the open group's end, or
                // ends on a different day; otherwise the schedule joins the group. With a group at
                // 09:00–10:00, a schedule at 09:30–11:00 joins and stretches the end to 11:00,
                // while a later one at 11:00–12:00 opens a new group.
                boolean isDateSame = startTime >= tempPushEvent.getEndTime().getTimeInMillis() || !DateUtils2.isSameDay(endTime, tempPushEvent.getEndTime().getTimeInMillis());
                if (isDateSame) {
                    AEdgesOrderedByDepartureTime.add(tempPushEvent);
                    tempPushEvent = new ScheduleEvent();
                    tempPushEvent.setStartTime(startTime);
                    tempPushEvent.setEndTime(endTime);
                    tempPushEvent.setTimeBlockList(new LinkedList<>());
                    tempPushEvent.getTimeBlockList().add(dataBean);
                } else {
                    tempPushEvent.getTimeBlockList().add(dataBean);
                    // While the group is within the limit its end keeps growing. Once the count
                    // exceeds invokeActionMaxCount, the end stops growing, the overflowing
                    // schedule is tagged show-more, and the group is flagged as a more-event.
                    if (tempPushEvent.getTimeBlockList().size() <= invokeActionMaxCount) {
                        // set to max time
                        tempPushEvent.setEndTime(Math.max(Timestamp.valueOf(dataBean.getEndTime()).getTime(), tempPushEvent.getEndTime().getTimeInMillis()));
                    } else {
                        if (tempPushEvent.getTimeBlockList().size() > invokeActionMaxCount)
                            dataBean.setScheduleViewShowMoreTag(true);
                        tempPushEvent.setMoreEvent(true);
                    }
                }
            }
        }

        // Closes the last group. With no schedules at all, this adds null, which the check in the
        // loop below skips.
        AEdgesOrderedByDepartureTime.add(tempPushEvent);

        if (AEdgesOrderedByDepartureTime.size() > 0) {
            for (int k = 0; k < AEdgesOrderedByDepartureTime.size(); k++) {
                ScheduleEvent preparedEventItem = AEdgesOrderedByDepartureTime.get(k);
                if (preparedEventItem == null || preparedEventItem.getTimeBlockList() == null || preparedEventItem.getTimeBlockList().size() <= 0)
                    continue;
                List<CalendarListResponseV2.CalendarListBean> CalendarListBeans = preparedEventItem.getTimeBlockList();
                // 构造更多事件
                if (preparedEventItem.isMoreEvent()) {
                    // 更多事件的开始时间取第一个日程的开始时间，结束时间取最大结束时间
                    CalendarListBeans = preparedEventItem.getTimeBlockList().subList(0, invokeActionMaxCount - 1);
                    long startTime = Timestamp.valueOf(CalendarListBeans.get(0).getStartTime()).getTime();
                    long endTime = Timestamp.valueOf(CalendarListBeans.get(0).getEndTime()).getTime();

                    // 获取最大结束时间
                    for (int l = 0; l < CalendarListBeans.size(); l++) {
                        long temp = Timestamp.valueOf(CalendarListBeans.get(l).getEndTime()).getTime();
                        if (endTime < temp) {
                            endTime = temp;
                        }
                    }

                    ScheduleEvent obj = new ScheduleEvent();
                    // The placeholder's id is the group index k rather than a schedule id, and it
                    // uses the same grey colours as an ended schedule.
                    obj.setId(k);
                    obj.setName(scheduleMoreEventName);
                    obj.setStartTime(startTime);
                    obj.setEndTime(endTime);
                    obj.setMoreEvent(true);
                    obj.setCancel(false);
                    obj.setColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FFF0F0F0));
                    obj.setTextColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FFBFBFBF));
                    scheduleGroups.add(obj);
                }
                // 构造单个事件
                for (int m = 0; m < CalendarListBeans.size(); m++) {
                    CalendarListResponseV2.CalendarListBean dataBean = CalendarListBeans.get(m);
                    // Schedules with an empty start are skipped. A non-numeric sourceId makes
                    // Long.parseLong throw NumberFormatException.
                    if (TextUtils.isEmpty(dataBean.getStartTime())) continue;
                    long startTime = Timestamp.valueOf(dataBean.getStartTime()).getTime();
                    long endTime = Timestamp.valueOf(dataBean.getEndTime()).getTime();
                    ScheduleEvent obj = new ScheduleEvent();
                    obj.setStartTime(startTime);
                    obj.setEndTime(endTime);
                    obj.setScheduleId(String.valueOf(dataBean.getId()));
                    if (!TextUtils.isEmpty(dataBean.getSourceId()))
                        obj.setId(Long.parseLong(dataBean.getSourceId()));
                    obj.setName(dataBean.getScheduleName());
                    obj.setMoreEvent(false);
                    //设置日程样式
                    obj.setScheduleType(dataBean.getScheduleType());
                    // Status 0 and status 1 each get their own colour pair, and status 2 is also
                    // marked as past; any other status leaves the colours unset.
                    switch (dataBean.getStatus()) {
                        case 0:
                            obj.setColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FFEBF1FF));
                            obj.setTextColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FF3377FF));
                            break;
                        case 1:
                            obj.setColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FFE6FAEC));
                            obj.setTextColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FF44CC00));
                            break;
                        case 2:
                            //已结束
                            obj.markPassTime();
                            obj.setColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FFF0F0F0));
                            obj.setTextColor(PermissionUtils.getColor(fragmentActivity, R.color.calendar_FFBFBFBF));
                            break;
                    }
                    //设置地址
                    if (dataBean.getScheduleType() == 1) {
                        if (dataBean.getMeetingRoomInfo() != null) {
                            obj.setConferenceLocation(dataBean.getMeetingRoomInfo().getMeetingRoom());
                        }
                    } else if (dataBean.getScheduleType() == 2) {
                        CalendarListResponseV2.MeetingInfoBean meetingInfo = dataBean.getMeetingInfo();
                        if (meetingInfo != null) {
                            List<CalendarListResponseV2.MeetingRoomDetailBean> meetingRoomInfosDetail = meetingInfo.getMeetingRoomInfosDetail();
                            if (meetingRoomInfosDetail != null && meetingRoomInfosDetail.size() > 0) {
                                StringBuilder meetingRoom = new StringBuilder();
                                for (CalendarListResponseV2.MeetingRoomDetailBean meetingRoomDetailBean : meetingRoomInfosDetail) {
                                    meetingRoom.append(meetingRoomDetailBean.getMeetingRoom());
                                    meetingRoom.append(";");
                                }
                                meetingRoom = new StringBuilder(meetingRoom.substring(0, meetingRoom.length() - 1));
                                obj.setConferenceLocation(meetingRoom.toString());
                            }
                        }
                    } else if (dataBean.getScheduleType() == 0) {
                        CalendarListResponseV2.AddressOfSchedule addressOfSchedule = dataBean.getAddressOfSchedule();
                        if (addressOfSchedule != null) {
                            obj.setConferenceLocation(addressOfSchedule.getAddress());
                        }
                    }

                    //本人是否参加
                    if (dataBean.getParticipationStatus() == 2) {
                        obj.setCancel(true);
                    } else {
                        obj.setCancel(false);
                    }
                    scheduleGroups.add(obj);
                }
            }
        }
        // 两次排序的结果只被收集，返回的仍是未排序的原列表 (the two sortBy passes were copies of a
        // stream library's internals that no served library provides; their result was never read)
        return scheduleGroups;
    }


}
