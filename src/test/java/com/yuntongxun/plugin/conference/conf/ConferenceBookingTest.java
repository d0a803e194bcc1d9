/*
 * Job J26, booking a meeting from the work tab (its 会议室 app, the room screen's more menu's
 * 预约视频会议): 完成 books it on the engine stand-in, syncs the calendar through the router's
 * calendar provider (an @Autowired field of the booking screen) and opens the booked meeting's
 * details.
 */
package com.yuntongxun.plugin.conference.conf;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ConferenceBookingTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void bookingFromTheWorkTabOpensTheDetails() throws Exception {
        LoopbackSdk.useFreshServer();
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        Activity rooms = ImJobsTest.open(WorkApps.open(main, "会议室"));
        waitFor("no more icon", () -> layout(rooms) && view(rooms, "right_first_icon").isShown());
        tap(view(rooms, "right_first_icon"));
        android.view.View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitFor("no 预约视频会议", () -> findText(menu, "预约视频会议") != null);
        tap(findText(menu, "预约视频会议"));
        Activity booking = ImJobsTest.open(ImJobsTest.nextScreen(".YtxCreateOrAppointActivity"));
        waitFor("no 完成", () -> layout(booking) && findText(booking.getWindow().getDecorView(), "完成") != null);
        ((TextView) booking.findViewById(R.id.conf_subject_et)).setText("周会");
        tap(findText(booking.getWindow().getDecorView(), "完成"));
        Intent details = ImJobsTest.nextScreen(".YtxConferenceDetailActivity");
        assertNotNull(details.getStringExtra("confId"));
        waitFor("the booking screen stays", booking::isFinishing);
    }
}
