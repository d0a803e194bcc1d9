/*
 * J16, calendar and schedule, against the business server stand-in (server.ImHandlers): the user
 * has schedules on the server (today two meetings, a trip over the next two days); the calendar
 * screen opens on the month, loads the user's schedules and marks the days that have some; the
 * day the user picks carries its schedules. A new schedule made on the create screen is saved on the
 * server for the user; one without a subject is not sent.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import static com.yuntongxun.plugin.im.ImTestSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.calendarview.Calendar;
import com.yuntongxun.plugin.common.calendarview.CalendarView;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.ImTestSession;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.net.model.CalendarListResponseV2;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;
import com.yuntongxun.rongxin.lite.RouteTables;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;
import android.widget.EditText;

import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.CalendarViewModel;
import app.core.ScheduleNavigator;
import server.BusinessServer;
import server.ImHandlers;

@RunWith(RobolectricTestRunner.class)
public class CalendarJobTest {

    private static final String ME = "13800000001";
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private BusinessServer server;

    @Before
    public void signIn() throws Exception {
        ImTestSession.retrofitAnswersOnTheMainThread();
        server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        ImTestSession.signIn(ME);
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    private static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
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

        YtxCalendarHomeActivity home = Robolectric.buildActivity(YtxCalendarHomeActivity.class).setup().get();
        CalendarViewModel model = YtxCalendarHomeActivity.getCalendarViewModel(home);
        waitFor(() -> model.getScheduleData().getValue() != null);
        CalendarListResponseV2 loaded = model.getScheduleData().getValue();
        assertEquals(200, loaded.getCode());
        assertEquals(1, loaded.getData().getSingleDateSchedule().size());
        assertEquals(1, loaded.getData().getCrossDaySchedule().size());

        // the month grid: picking today reports today's two meetings
        CalendarView month = home.findViewById(R.id.calendarView);
        List<Calendar> picked = new ArrayList<>();
        month.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar) {
                picked.add(calendar);
            }
        });
        String[] ymd = today.split("-");
        month.scrollToCalendar(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
        ImTestSession.idle();
        assertEquals(1, picked.size());
        List<String> names = new ArrayList<>();
        for (Calendar.Scheme scheme : picked.get(0).getSchemes()) {
            names.add(((YtxCalenderRecycleViewBean) scheme.getData()).getScheduleName());
        }
        assertTrue(names.toString(), names.contains("周会") && names.contains("需求评审"));
        assertEquals(2, names.size());
    }

    @Test
    public void aNewScheduleIsSavedForTheUserAndAnEmptyOneRefused() throws Exception {
        // the month's "new schedule" opens the create screen through the router: tomorrow, one hour
        RouteTables.load();
        java.util.Calendar tomorrow = java.util.Calendar.getInstance();
        tomorrow.add(java.util.Calendar.DAY_OF_MONTH, 1);
        tomorrow.set(java.util.Calendar.HOUR_OF_DAY, 12); // its next hour stays on that day
        ScheduleNavigator.createSchedule(tomorrow);
        ImTestSession.idle();
        Intent create = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YtxCreateCalendarActivity.class.getName(), create.getComponent().getClassName());
        YtxCreateCalendarActivity screen = Robolectric.buildActivity(YtxCreateCalendarActivity.class, create).setup().get();
        ImTestSession.idle();

        // without a subject nothing is sent
        ShadowToast.reset();
        screen.findViewById(com.yuntongxun.plugin.common.R.id.right_tv).performClick();
        ImTestSession.idle();
        assertEquals("请输入日程主题", ShadowToast.getTextOfLatestToast());
        assertTrue(server.part(ImHandlers.class).schedulesOf(ME).isEmpty());

        ((EditText) screen.findViewById(R.id.create_calendar_subject_et)).setText("季度复盘");
        screen.findViewById(com.yuntongxun.plugin.common.R.id.right_tv).performClick();
        waitFor(screen::isFinishing);
        assertEquals("日程已创建", ShadowToast.getTextOfLatestToast());
        List<com.alibaba.fastjson.JSONObject> saved = server.part(ImHandlers.class).schedulesOf(ME);
        assertEquals(1, saved.size());
        assertEquals("季度复盘", saved.get(0).getString("scheduleName"));
        assertEquals(day(tomorrow.getTimeInMillis()), saved.get(0).getString("startTime").substring(0, 10));
    }
}
