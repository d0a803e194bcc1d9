/*
 * J16, calendar and schedule, against the business server stand-in (server.ImHandlers), from the
 * app's start: the messages tab's calendar button opens the calendar. The user has schedules on the server (today two meetings, a trip over the next two days); the calendar
 * screen opens on the month, loads the user's schedules and marks the days that have some; the
 * day the user taps lists its schedules. A new schedule made on the create screen is saved on the
 * server for the user; one without a subject is not sent; an attachment picked for it can be removed.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yuntongxun.plugin.common.calendarview.CalendarView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.CalendarViewModel;
import server.BusinessServer;
import server.ImHandlers;

@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {

    private static final String ME = "13800000001";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private BusinessServer server;

    @Before
    public void start() throws Exception {
        server = BusinessServer.start();
    }

    /** Starts the app logged in and taps the messages tab's calendar button. */
    private YtxCalendarHomeActivity openCalendar() throws Exception {
        Activity main = ShellJobs.startLoggedIn(server);
        ShellJobs.waitFor("no calendar button", () -> ShellJobs.layout(main)
                && main.findViewById(com.yuntongxun.plugin.im.R.id.fl_calender) != null);
        ShellJobs.tap(main.findViewById(com.yuntongxun.plugin.im.R.id.fl_calender));
        Intent intent = ShellJobs.nextStarted();
        assertEquals(YtxCalendarHomeActivity.class.getName(), intent.getComponent().getClassName());
        YtxCalendarHomeActivity home = Robolectric.buildActivity(YtxCalendarHomeActivity.class, intent).setup().get();
        ShellJobs.idle();
        return home;
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** Taps today's cell in the month grid (six weeks from Sunday) and returns the day popup's list. */
    private static RecyclerView todaysPopup(YtxCalendarHomeActivity home) {
        CalendarView month = home.findViewById(R.id.calendarView);
        ShellJobs.layout(home);
        View grid = month.getChildAt(0);
        java.util.Calendar first = java.util.Calendar.getInstance();
        int day = first.get(java.util.Calendar.DAY_OF_MONTH);
        first.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int cell = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
        float x = (cell % 7 + 0.5f) * grid.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * grid.getHeight() / 6;
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        ShellJobs.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing());
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(1040, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, 1040, content.getMeasuredHeight());
        return content.findViewById(R.id.recyclerView);
    }

    @Test
    public void theMonthShowsTheSchedulesOfTheServerOnTheirDays() throws Exception {
        long now = System.currentTimeMillis();
        String today = day(now);
        ImHandlers schedules = server.part(ImHandlers.class);
        schedules.seedSchedule(ME, "周会", today + " 10:00:00", today + " 11:00:00");
        schedules.seedSchedule(ME, "需求评审", today + " 14:00:00", today + " 15:30:00");
        schedules.seedSchedule(ME, "出差上海", day(now + DAY) + " 09:00:00", day(now + 2 * DAY) + " 18:00:00");
        schedules.seedSchedule("13800000002", "别人的会", today + " 16:00:00", today + " 17:00:00");

        YtxCalendarHomeActivity home = openCalendar();
        CalendarViewModel model = YtxCalendarHomeActivity.getCalendarViewModel(home);
        ShellJobs.waitFor("no schedule", () -> model.getScheduleData().getValue() != null);
        CalendarListResponseV2 loaded = model.getScheduleData().getValue();
        assertEquals(200, loaded.getCode());
        assertEquals(1, loaded.getData().getSingleDateSchedule().size());
        assertEquals(1, loaded.getData().getCrossDaySchedule().size());

        // a tap on today lists today's two meetings
        RecyclerView list = todaysPopup(home);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.textview)).getText().toString());
        }
        // and a last row to arrange one more
        assertEquals("[周会, 需求评审, +]", names.toString());
    }

    /** With two meetings today: a tap on today, then on the list's last row, "+"; the screen it starts. */
    private Intent createFromTodaysPlus() throws Exception {
        String today = day(System.currentTimeMillis());
        ImHandlers schedules = server.part(ImHandlers.class);
        schedules.seedSchedule(ME, "周会", today + " 10:00:00", today + " 11:00:00");
        schedules.seedSchedule(ME, "需求评审", today + " 14:00:00", today + " 15:30:00");
        YtxCalendarHomeActivity home = openCalendar();
        ShellJobs.waitFor("no schedule", () -> YtxCalendarHomeActivity.getCalendarViewModel(home).getScheduleData().getValue() != null);
        RecyclerView list = todaysPopup(home);
        ShellJobs.tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.textview));
        return ShellJobs.nextStarted();
    }

    @Test
    public void theCreateScreenShowsTheNewSchedulesHoursOnAPhoneInEnglish() throws Exception {
        // the test device's language is English: the create screen, opened from today's "+", still
        // shows the start and end as hours and minutes
        Intent create = createFromTodaysPlus();
        long start = create.getLongExtra(app.core.CreateCalendarFragment2.KEY_START_TIME, 0);
        long end = create.getLongExtra(app.core.CreateCalendarFragment2.KEY_END_TIME, 0);
        YtxCreateCalendarActivity screen = Robolectric.buildActivity(YtxCreateCalendarActivity.class, create).setup().get();
        ShellJobs.idle();
        SimpleDateFormat hours = new SimpleDateFormat("HH:mm");
        assertEquals(hours.format(new Date(start)), ((TextView) screen.findViewById(R.id.create_calendar_start_time)).getText().toString());
        assertEquals(hours.format(new Date(end)), ((TextView) screen.findViewById(R.id.create_calendar_end_time)).getText().toString());
    }

    @Test
    public void theTimePickerStaysWhenThePhoneIsTurned() throws Exception {
        // the create screen's time row opens the picker; the phone is turned, the picker is made again
        Intent create = createFromTodaysPlus();
        long start = create.getLongExtra(app.core.CreateCalendarFragment2.KEY_START_TIME, 0);
        YtxCreateCalendarActivity screen = Robolectric.buildActivity(YtxCreateCalendarActivity.class, create).setup().get();
        ShellJobs.idle();
        screen.findViewById(R.id.create_calendar_select_date_parent_rl).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<YtxCalendarSelectDateActivity> picker = Robolectric.buildActivity(YtxCalendarSelectDateActivity.class, pick).setup();
        ShellJobs.idle();
        picker.recreate();
        ShellJobs.idle();
        assertEquals(new SimpleDateFormat("HH:mm").format(new Date(start)),
                ((TextView) picker.get().findViewById(R.id.select_date_start_time)).getText().toString());
        // the same for the whole-day picker
        picker.get().findViewById(R.id.select_date_switch_iv).performClick();
        ShellJobs.idle();
        picker.recreate();
        ShellJobs.idle();
        assertTrue(picker.get().findViewById(R.id.year_wv) != null);
    }

    @Test
    public void aNewScheduleIsSavedForTheUserAndAnEmptyOneRefused() throws Exception {
        // today has two meetings: a tap on today lists them, and the list's last row, "+", opens the create screen
        // the create screen, from the next whole hour for one hour
        Intent create = createFromTodaysPlus();
        ImHandlers schedules = server.part(ImHandlers.class);
        long start = create.getLongExtra(app.core.CreateCalendarFragment2.KEY_START_TIME, 0);
        assertEquals(YtxCreateCalendarActivity.class.getName(), create.getComponent().getClassName());
        YtxCreateCalendarActivity screen = Robolectric.buildActivity(YtxCreateCalendarActivity.class, create).setup().get();
        ShellJobs.idle();

        // the time row opens the date picker with its wheels
        screen.findViewById(R.id.create_calendar_select_date_parent_rl).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        YtxCalendarSelectDateActivity picker = Robolectric.buildActivity(YtxCalendarSelectDateActivity.class, pick).setup().get();
        ShellJobs.idle();
        assertTrue(picker.findViewById(R.id.year_wv) instanceof com.yuntongxun.plugin.im.ui.calendar.view.WheelView);

        // without a subject nothing is sent
        ShadowToast.reset();
        screen.findViewById(com.yuntongxun.plugin.common.R.id.right_tv).performClick();
        ShellJobs.idle();
        assertEquals("请输入日程主题", ShadowToast.getTextOfLatestToast());
        assertEquals(2, schedules.schedulesOf(ME).size());

        // an attachment picked and removed again: its row goes, the list hides, the "add" shortcut shows
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionActivity.needPermissionsReadExternalStorage);
        screen.findViewById(R.id.create_calendar_bottom_appendix_tv).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("OUT_PUT", Uri.fromFile(new File("/sdcard/plan.pdf"))));
        ShellJobs.idle();
        ShellJobs.layout(screen);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.create_calendar_appendix_parent_ll).getVisibility());
        RecyclerView appendix = screen.findViewById(R.id.create_calendar_appendix_recycle);
        appendix.getChildAt(0).findViewById(com.yuntongxun.plugin.R.id.item_appendix_del_rl).performClick();
        assertEquals(0, appendix.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.create_calendar_appendix_parent_ll).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.create_calendar_bottom_appendix_tv).getVisibility());

        ((EditText) screen.findViewById(R.id.create_calendar_subject_et)).setText("季度复盘");
        screen.findViewById(com.yuntongxun.plugin.common.R.id.right_tv).performClick();
        ShellJobs.waitFor("the screen stayed", screen::isFinishing);
        assertEquals("日程已创建", ShadowToast.getTextOfLatestToast());
        List<com.alibaba.fastjson.JSONObject> saved = schedules.schedulesOf(ME);
        assertEquals(3, saved.size());
        assertEquals("季度复盘", saved.get(2).getString("scheduleName"));
        assertEquals(day(start), saved.get(2).getString("startTime").substring(0, 10));
    }
}
