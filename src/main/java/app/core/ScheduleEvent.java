/*
 * Holds one calendar entry with id, title, place, colors, all-day flag and start and end times,
 * plus conference, schedule and time-block fields filled through setters. splitByDay turns an
 * entry that crosses midnight into one piece per calendar day. The pieces copy only the id, name,
 * all-day flag and color, and the middle ones drop the location. Equality and hashing look only at
 * the id, so those pieces equal the source entry.
 */
package app.core;

import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class ScheduleEvent {

    /**
     * 日历的唯一标识
     * ID
     */
    private long    mId;

    /**
     * 日历标题
     * Name
     */
    private String  mName;

    /**
     * 日历地址
     * Location
     */
    private String  mLocation;

    /**
     * 背景颜色
     * Color
     */
    private int     mColor;

    /**
     * 文本颜色
     */
    private int     mTextColor;

    /**
     * 表示日历是否为全日事件
     * all day event or not
     */
    private boolean mAllDay;

    /**
     * 日历的开始时间
     * start time
     */
    private Calendar mStartTime;

    /**
     * 日历的结束时间
     * end time
     */
    private Calendar mEndTime;

    private String conferenceTitle;
    private String conferenceLocation;
    private boolean isPassTime;
    private String scheduleId;
    private int scheduleType;

    private List<CalendarListResponseV2.CalendarListBean> timeBlockList;

    private boolean isMoreEvent;

    private boolean isCancel;

    public ScheduleEvent() {

    }


    /**
     * Stores the given Calendar objects by reference. setStartTime and setEndTime later change
     * those same objects in place, so every holder of them sees the change.
     */
    public ScheduleEvent(final long id,
                         final String name,
                         final String location,
                         final Calendar startDate,
                         final Calendar endDate,
                         final boolean allDay) {
        this.mId = id;
        this.mName = name;
        this.mLocation = location;
        this.mStartTime = startDate;
        this.mEndTime = endDate;
        this.mAllDay = allDay;
    }

    public final void setTimeBlockList(LinkedList blockList){
        this.timeBlockList = blockList;
    }

    public final void setTextColor(int textColor){
        this.mTextColor = textColor;
    }


    /**
     * 将跨天的日程拆分为按天的日程列表
     */
    public final ArrayList splitByDay() {
        // Needs both start and end set first; the no-argument constructor leaves them null until
        // setStartTime and setEndTime run.
        ArrayList days = new ArrayList();

        // One millisecond comes off a copy of the end so that an entry ending exactly at midnight
        // stays on its start day. For 10:00 Mon to 00:00 Tue the check uses 23:59:59.999 Mon, the
        // days match, and the list holds only this event.
        Calendar endTime = (Calendar) mEndTime.clone();
        endTime.add(Calendar.MILLISECOND,-1);
        boolean isSameDay = CalendarUtils.isSameDay(mStartTime,endTime);

        if(!isSameDay){
            Calendar startCurrentTime = (Calendar) mStartTime.clone();
            // Only hour and minute are overwritten, so seconds and milliseconds carry over from
            // the start time into this 23:59 end.
            startCurrentTime.set(Calendar.HOUR_OF_DAY,23);
            startCurrentTime.set(Calendar.MINUTE,59);
            // Reuses mStartTime itself, so this piece shares its start Calendar with the source.
            ScheduleEvent startDay = new ScheduleEvent(mId, mName, mLocation, mStartTime, startCurrentTime, mAllDay);
            startDay.setColor(mColor);
            days.add(startDay);

            // Steps one day at a time from the day after the start until it reaches the end's day,
            // adding a 00:00 to 23:59 piece for each day in between. Example: 22:00 Mon to 02:00
            // Wed gives Mon 22:00–23:59, Tue 00:00–23:59 and Wed 00:00–02:00.
            Calendar middleTime = (Calendar) mStartTime.clone();
            middleTime.add(Calendar.DATE,1);
            while (!CalendarUtils.isSameDay(middleTime,mEndTime)){
                Calendar middleStartTime = (Calendar) middleTime.clone();
                middleStartTime.set(Calendar.HOUR_OF_DAY,0);
                middleStartTime.set(Calendar.MINUTE,0);

                Calendar middleEndTime = (Calendar) middleStartTime.clone();
                middleEndTime.set(Calendar.HOUR_OF_DAY,23);
                middleEndTime.set(Calendar.MINUTE,59);
                ScheduleEvent middleDay = new ScheduleEvent(mId, mName, null, middleStartTime, middleEndTime, mAllDay);
                middleDay.setColor(mColor);
                days.add(middleDay);
                middleTime.add(Calendar.DATE,1);
            }

            if (CalendarUtils.isSameDay(endTime, mEndTime)) {
                Calendar endCurrentTime = (Calendar) mEndTime.clone();
                endCurrentTime.set(Calendar.HOUR_OF_DAY,0);
                endCurrentTime.set(Calendar.MINUTE,0);
                // The last piece ends at mEndTime itself, sharing that Calendar with the source.
                ScheduleEvent endDay = new ScheduleEvent(mId, mName, mLocation, endCurrentTime, mEndTime, mAllDay);
                endDay.setColor(mColor);
                days.add(endDay);
            }
        }else {
            // The unsplit result is this object, not a copy.
            days.add(this);
        }

        return days;
    }

    public final int getColor() {
        return mColor;
    }

    /**
     * Returns an empty string in place of null; getScheduleId does the same.
     */
    public final String getConferenceLocation() {
        return conferenceLocation == null ?"":conferenceLocation;
    }

    public final Calendar getEndTime() {
        return mEndTime;
    }

    public final long getId() {
        return mId;
    }

    public final String getLocation() {
        return mLocation;
    }

    public final String getName() {
        return mName;
    }

    public final String getScheduleId() {
        return scheduleId ==null?"":scheduleId;
    }

    public final int getScheduleType() {
        return scheduleType;
    }

    public final Calendar getStartTime() {
        return mStartTime;
    }

    public final List<CalendarListResponseV2.CalendarListBean> getTimeBlockList() {
        return timeBlockList;
    }

    public final int getTextColor() {
        return mTextColor;
    }

    public final boolean isAllDay() {
        return mAllDay;
    }

    public final boolean isCancel() {
        return isCancel;
    }

    public final boolean isMoreEvent() {
        return isMoreEvent;
    }

    public final boolean isPassTime() {
        return isPassTime;
    }

    public final void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public final void setColor(int color) {
        this.mColor = color;
    }

    public final void setConferenceLocation(String location) {
        this.conferenceLocation = location;
    }

    public final void setEndTime(final long endTime) {
        if (this.mEndTime == null)
            this.mEndTime = Calendar.getInstance();
        this.mEndTime.setTimeInMillis(endTime);
    }

    public final void setId(long id) {
        this.mId = id;
    }

    public final void setMoreEvent(boolean moreEvent) {
        this.isMoreEvent = moreEvent;
    }

    public final void setName(String name) {
        this.mName = name;
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    public final void markPassTime() {
        isPassTime = true;
    }

    public final void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public final void setScheduleType(int scheduleType) {
        this.scheduleType = scheduleType;
    }

    public final void setStartTime(final long startTime) {
        if (this.mStartTime == null)
            this.mStartTime = Calendar.getInstance();
        this.mStartTime.setTimeInMillis(startTime);
    }
    @Override
    public final boolean equals(final Object other) {

        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        final ScheduleEvent that = (ScheduleEvent) other;

        return mId == that.mId;

    }

    @Override
    public final int hashCode() {
        // XORs the high and low 32 bits of the id: id 5 gives 5, and id 1L<<32 gives 1.
        return (int) (mId ^ (mId >>> 32));
    }
}
