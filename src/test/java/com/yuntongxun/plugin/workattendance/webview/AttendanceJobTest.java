/*
 * Attendance from the work tab (app code "attendance", 考勤 in the store stand-in's catalogue):
 * with the device's location on, a tap opens the attendance page with the app's address, and
 * the located position is handed to the page (its OnJSEvt event), which clocks in with it.
 */
package com.yuntongxun.plugin.workattendance.webview;

import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.work.pro.WorkApps;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class AttendanceJobTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void workTabOpensTheAttendancePageWithThePosition() throws Exception {
        // the device: location on, at a fix
        ShadowLocationManager locations = shadowOf((LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.397);
        fix.setLatitude(39.909);
        fix.setTime(System.currentTimeMillis());
        locations.simulateLocation(fix);
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());

        Intent opened = WorkApps.open(main, "考勤");
        assertEquals(AttenDanceWebviewUI.class.getName(), opened.getComponent().getClassName());
        AttenDanceWebviewUI page = Robolectric.buildActivity(AttenDanceWebviewUI.class, opened).setup().get();
        idle();
        WebView web = webView(page.getWindow().getDecorView());
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("/h5/attendance"));

        waitFor("the position not handed to the page", () -> {
            String last = shadowOf(web).getLastLoadedUrl();
            return last.startsWith("javascript:OnJSEvt(") && last.contains("116.397") && last.contains("39.909");
        });
    }

    private static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
