/*
 * Opens the screens of calendar entries. A calendar entry is one of three kinds (scheduleType):
 * 0 a schedule of the user's calendar, opened in the schedule detail by its string id; 1 a
 * meeting room booking, opened in the booking detail by its int id; 2 a conference, opened in the
 * conference detail by its meeting id. calendarSelectType is the calendar view last chosen on the
 * calendar home screen (100 day, 101 three days, 102 month).
 */
package app.core;

import android.content.Context;

import java.util.Calendar;

public final class ScheduleNavigator {
    public static int calendarSelectType = 102;

    private ScheduleNavigator() {
    }

    public static void openSchedule(String scheduleId) {
        RouterHelper.build("/1_plugin_im/YtxCalendarDetailActivity")
                .withString("scheduleId_jump", scheduleId).navigation();
    }

    public static void openRoomBooking(int scheduleId) {
        RouterHelper.build("/plugin_im/ytxCalendarBookRoomDetailActivity")
                .withInt("scheduleId", scheduleId).navigation();
    }

    public static void openMeeting(String meetingId) {
        Context context = AppContextHolder.getContext();
        ConferenceManager.openConfDetail(context, meetingId);
    }

    /** Opens the entry of the given kind; id is its schedule id, or its meeting id for a conference. */
    public static void open(int scheduleType, String id) {
        if (scheduleType == 1) {
            openRoomBooking(Integer.parseInt(id));
        } else if (scheduleType == 2) {
            openMeeting(id);
        } else {
            openSchedule(id);
        }
    }

    /** Opens the new schedule screen starting at the given day's next full hour, one hour long. */
    public static void createSchedule(Calendar day) {
        Calendar start = (Calendar) day.clone();
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        start.add(Calendar.HOUR_OF_DAY, 1);
        RouterHelper.build("/1_plugin_im/YtxCreateCalendarActivity")
                .withLong(CreateCalendarFragment2.KEY_START_TIME, start.getTimeInMillis())
                .withLong(CreateCalendarFragment2.KEY_END_TIME, start.getTimeInMillis() + 60 * 60 * 1000L)
                .navigation();
    }
}
