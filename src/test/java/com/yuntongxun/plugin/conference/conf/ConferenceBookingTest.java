/*
 * Job J26, booking a meeting from the calendar (the messages tab's calendar button, its "+" menu's
 * meeting item): 完成 books it on the engine stand-in, syncs the calendar through the router's
 * calendar provider (an @Autowired field of the booking screen) and opens the booked meeting's
 * details.
 */
package com.yuntongxun.plugin.conference.conf;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ConferenceBookingTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void bookingFromTheCalendarOpensTheDetails() throws Exception {
        LoopbackSdk.useFreshServer();
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        waitFor("no calendar button", () -> layout(main) && main.findViewById(com.yuntongxun.plugin.im.R.id.fl_calender) != null);
        tap(main.findViewById(com.yuntongxun.plugin.im.R.id.fl_calender));
        YtxCalendarHomeActivity home = (YtxCalendarHomeActivity) ImJobsTest.open(ImJobsTest.nextScreen(".YtxCalendarHomeActivity"));
        YtxCalendarHomeActivity.getFloatingActionButton(home).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(com.yuntongxun.plugin.im.R.id.create_meeting_tv).performClick();
        idle();
        Activity booking = ImJobsTest.open(ImJobsTest.nextScreen(".YtxCreateOrAppointActivity"));
        waitFor("no 完成", () -> layout(booking) && findText(booking.getWindow().getDecorView(), "完成") != null);
        ((TextView) booking.findViewById(R.id.conf_subject_et)).setText("周会");
        tap(findText(booking.getWindow().getDecorView(), "完成"));
        Intent details = ImJobsTest.nextScreen(".YtxConferenceDetailActivity");
        assertNotNull(details.getStringExtra("confId"));
        waitFor("the booking screen stays", booking::isFinishing);
    }
}
