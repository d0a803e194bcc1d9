package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.yuntongxun.plugin.login.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.selrovel.library.core.service.CService;

/**
 * J1, the start: the manifest's launcher activity (the start page) opens, plays its launch video
 * and, with nobody logged in, hands over to the log-in screen; the mail client's service hears
 * that the app came to the front.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensTheLogInScreenWhenNobodyIsLoggedIn() throws Exception {
        Host.prepare();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("the manifest names a launcher activity", launch);

        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), launch).setup();
        Intent next = null;
        for (int i = 0; i < 40 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        assertNotNull("the start page opens the next screen", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The start page brings the app to the front: the mail client's service is told so.
        assertTrue(shadowOf(app).getAllStartedServices().stream().anyMatch(s -> s.getComponent() != null
                && CService.class.getName().equals(s.getComponent().getClassName()) && s.getBooleanExtra("to_front", false)));
    }
}
