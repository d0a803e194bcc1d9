package com.yuntongxun.plugin.workattendance.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.account.LoginJobTest;
import com.yuntongxun.plugin.workattendance.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BusinessServer;
import server.SocialHandlers;

/**
 * J33 attendance check-in: a user with a face on file opens the face clock-in screen; the
 * location fix outside the company's area makes the clock-in button refuse, a fix inside lets it
 * clock in, and the screen then shows today's on-work clock-in read back from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceAttendanceCheckInTest {

    private static final String ACCOUNT = "13800000001";

    /**
     * The screen's attendance calls touch its views from their Retrofit callbacks, which on a
     * device run on the main thread; Retrofit posts them there once it takes the VM for Android.
     */
    @Before
    public void retrofitAnswersOnTheMainThread() {
        LoginJobTest.retrofitAnswersOnTheMainThread();
    }

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("no answer from the server", done);
    }

    private static void fix(double longitude, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        location.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    @Test
    public void clocksInOnlyInsideTheArea() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        AppMgr.saveAccount(ACCOUNT, "Abc12345", "", "张三", ACCOUNT);
        SocialHandlers social = server.part(SocialHandlers.class);
        social.addFace(ACCOUNT);
        social.setAttendanceArea(116.3000, 39.9800, 200);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        fix(116.4000, 39.9000);
        // The screen's pulse runs for ever; with animations off (a device setting) it ends at once.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);

        FaceAttendanceActivity screen = Robolectric.buildActivity(FaceAttendanceActivity.class).setup().get();
        View attendance = screen.findViewById(R.id.face_attendance_mid_parent_ll);
        TextView prompt = screen.findViewById(R.id.face_attendance_up_or_down_spec_tv);
        String outOfRange = screen.getString(R.string.str_out_of_range);
        await(() -> attendance.getVisibility() == View.VISIBLE && outOfRange.contentEquals(prompt.getText()));

        View button = screen.findViewById(R.id.face_attendance_part_ll);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(social.clockIns(ACCOUNT).isEmpty());

        fix(116.3001, 39.9801);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        android.widget.ImageView pin = screen.findViewById(R.id.face_attendance_loc_icon_tv);
        await(() -> pin.getDrawable() != null && shadowOf(pin.getDrawable()).getCreatedFromResId()
                == com.yuntongxun.plugin.location.R.drawable.location_icon_green); // the in-range answer came
        button.performClick();
        String offWork = screen.getString(R.string.str_go_off_work_attendance);
        await(() -> offWork.contentEquals(prompt.getText()));
        assertEquals(1, social.clockIns(ACCOUNT).size());
    }
}
