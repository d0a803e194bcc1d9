package com.yuntongxun.plugin.login.common;

import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.account.LoginActivity;
import com.yuntongxun.plugin.login.pcenter.LoginPickCompanyActivity;
import com.yuntongxun.rongxin.lite.Host;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BusinessServer;
import server.LoginHandlers;

/**
 * The log-in rules of the log-in screen (J7) beyond LoginJobTest's path, from the app's start: a
 * too short account is refused on the screen with its message and sends nothing; an account of two
 * companies gets the company list from the server, picks the second company on the company screen
 * and the log-in it sends then names that company, which opens the main tabs in it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRequestTest {

    private static final String TWO_COMPANIES = "13800000002";

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void shortAccountRefusedAndTheCompanyPickedForAnAccountOfTwo() throws Exception {
        BusinessServer server = BusinessServer.start();
        Host.prepare();
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = nextStarted();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ShellJobs.enterServerAddress(login, server.url());

        // A too short account: the screen says so and nothing is sent.
        EditText phone = login.findViewById(R.id.phone_et);
        phone.setText("123");
        ((EditText) login.findViewById(R.id.password_et)).setText("Abc12345");
        idle();
        ShadowToast.reset();
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // the screens started before (the log-in screen itself)
        }
        login.findViewById(R.id.phone_login_tv).performClick();
        idle();
        assertEquals(login.getString(R.string.input_mobile), ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        idle();
        assertNull(shadowOf(login).peekNextStartedActivityForResult());
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof android.app.AlertDialog));

        // An account of two companies: the server asks which, the company screen lists both.
        phone.setText(TWO_COMPANIES);
        idle();
        login.findViewById(R.id.phone_login_tv).performClick();
        waitFor("no company screen", () -> shadowOf(login).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(pick.intent, nextStarted());
        assertEquals(LoginPickCompanyActivity.class.getName(), pick.intent.getComponent().getClassName());
        LoginPickCompanyActivity companies = Robolectric.buildActivity(LoginPickCompanyActivity.class, pick.intent).setup().get();
        layout(companies);
        CheckBox first = (CheckBox) findText(companies.getWindow().getDecorView(), "示例企业");
        CheckBox second = (CheckBox) findText(companies.getWindow().getDecorView(), "第二企业");
        assertNotNull(first);
        assertNotNull(second);
        assertTrue(first.isChecked());

        // The second company, confirmed: the log-in names it and the main tabs open in it.
        tap(second);
        assertTrue(second.isChecked());
        assertFalse(first.isChecked());
        tap(companies.findViewById(R.id.phone_login_tv));
        assertTrue(companies.isFinishing());
        shadowOf(login).receiveResult(pick.intent, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        Intent main = nextStarted();
        assertNotNull("the main tabs did not open", main);
        assertEquals("com.yuntongxun.rongxin.lite.ui.LauncherUI", main.getComponent().getClassName());
        assertEquals("202020", server.part(LoginHandlers.class).user(TWO_COMPANIES).compId);
        assertEquals("202020", AppMgr.getCompanyId());
    }
}
