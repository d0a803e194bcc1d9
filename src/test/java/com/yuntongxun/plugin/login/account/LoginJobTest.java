package com.yuntongxun.plugin.login.account;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.plugin.login.serverinfo.SettingServerInfoActivity;
import com.yuntongxun.rongxin.lite.Host;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.core.AppConfig;
import server.BusinessServer;

/**
 * Job J7, log-in: from the start the log-in screen signs in and opens the main tabs; log-out (me →
 * 通用设置 → 退出登录) opens the log-in screen, which holds the account and the server address;
 * signed in again, the next start goes straight to the main tabs. On the log-in screen the server settings screen (a long
 * press on "forgot password") names the engine addresses that the log-in then uses; an empty
 * password keeps the button off, a wrong one is refused once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static final String LAUNCHER = "com.yuntongxun.rongxin.lite.ui.LauncherUI";

    /**
     * On a device Retrofit answers on the main thread; it decides so by the VM's name when it is
     * first used, so it is told here, once, that it runs on Android.
     */
    public static void retrofitAnswersOnTheMainThread() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    /** The next activity started (by anyone), waiting in real time for the server's answer. */
    public static Intent nextStarted() throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000L;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        return null;
    }

    /** The next screen that the app started; the main tabs' welcome page is passed over, as a user closes it. */
    private static Intent nextScreen() throws InterruptedException {
        Intent next = nextStarted();
        while (next != null && next.getComponent().getClassName().endsWith("WhatsNewActivity")) {
            next = nextStarted();
        }
        assertNotNull("no screen opened", next);
        return next;
    }

    /** Opens the screen that the app started next, as Android would; asserts which it is. */
    private static Activity open(String screen) throws Exception {
        Intent next = nextScreen();
        assertEquals(screen, next.getComponent().getClassName());
        return Robolectric.buildActivity(Class.forName(screen).asSubclass(Activity.class), next).setup().get();
    }

    /** The program's start: the launcher activity of the manifest, as the home screen opens it. */
    private static void startProgram() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
    }

    @Test
    public void logOutThenLogInAndStartAgain() throws Exception {
        BusinessServer server = BusinessServer.start();
        Activity main = ShellJobs.startLoggedIn(server);

        // Log-out: me → 通用设置 → 退出登录, confirmed in the menu; the main tabs give way to the
        // log-in screen.
        ((ViewGroup) view(main, "main_tab_layout")).getChildAt(4).performClick();
        layout(main);
        tap(view(main, "common_setting"));
        SettingCommonActivity common = (SettingCommonActivity) open(SettingCommonActivity.class.getName());
        common.findViewById(R.id.logout_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.yuntongxun.plugin.common.R.id.ll_logout).performClick();
        open(LAUNCHER);
        LoginActivity login = (LoginActivity) open(LoginActivity.class.getName());

        // The account is filled in, the server address kept.
        assertEquals(ME, ((EditText) login.findViewById(R.id.phone_et)).getText().toString());
        login.findViewById(R.id.login_re).performLongClick();
        idle();
        Dialog address = ShadowDialog.getLatestDialog();
        assertEquals(server.url(), ((EditText) address.findViewById(com.yuntongxun.plugin.common.R.id.ytx_edittext)).getText().toString());
        address.dismiss();

        // Log-in again: the main tabs open; the next start goes straight to them.
        ((EditText) login.findViewById(R.id.password_et)).setText("Abc12345");
        idle();
        login.findViewById(R.id.phone_login_tv).performClick();
        assertEquals(LAUNCHER, nextScreen().getComponent().getClassName());
        startProgram();
        assertEquals(LAUNCHER, nextScreen().getComponent().getClassName());
    }

    @Test
    public void serverSettingsAndRefusedLogIns() throws Exception {
        BusinessServer server = BusinessServer.start();
        Host.prepare();
        startProgram();
        LoginActivity login = (LoginActivity) open(LoginActivity.class.getName());
        ShellJobs.enterServerAddress(login, server.url());

        // The server settings screen: fixed engine addresses, switched on.
        login.findViewById(R.id.tv_forgetPwd).performLongClick();
        SettingServerInfoActivity settings = (SettingServerInfoActivity) open(SettingServerInfoActivity.class.getName());
        String[][] fields = {{"connector_ip", "127.0.0.2"}, {"connector_port", "9085"}, {"lvs_ip", "127.0.0.2"},
                {"lvs_port", "9888"}, {"fileserver_ip", "127.0.0.2"}, {"fileserver_port", "9090"},
                {"server_app_id", "20150315"}, {"server_app_token", "token-2"}, {"wbss_server_ip", "127.0.0.2"},
                {"server_wbss_app_id", "wb-2"}};
        for (String[] field : fields) {
            ((EditText) view(settings, field[0])).setText(field[1]);
        }
        ((android.widget.CheckBox) settings.findViewById(R.id.rx_environment_enable)).setChecked(true);
        settings.findViewById(R.id.btn_ok).performClick();
        assertTrue(settings.isFinishing());

        // No password: the button stays off. A wrong one: the server's refusal, shown once.
        ((EditText) login.findViewById(R.id.phone_et)).setText(ME);
        idle();
        assertFalse(login.findViewById(R.id.phone_login_tv).isEnabled());
        ((EditText) login.findViewById(R.id.password_et)).setText("Abc12346");
        idle();
        login.findViewById(R.id.phone_login_tv).performClick();
        Dialog refused = null;
        for (int i = 0; i < 300 && refused == null; i++) {
            idle();
            Thread.sleep(20);
            Dialog d = ShadowDialog.getLatestDialog();
            refused = d instanceof android.app.AlertDialog && d.isShowing() ? d : null;
        }
        assertNotNull("no refusal shown", refused);
        assertEquals("账号或密码错误", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog).count());
        refused.dismiss();

        // The right password: the main tabs open, the engine addresses are the settings screen's.
        ((EditText) login.findViewById(R.id.password_et)).setText("Abc12345");
        idle();
        login.findViewById(R.id.phone_login_tv).performClick();
        assertEquals(LAUNCHER, nextStarted().getComponent().getClassName());
        assertEquals("[\"127.0.0.2:9085\"]", AppConfig.getStringPreference("config_connector"));
        assertEquals("20150315", AppConfig.getStringPreference("config_appid"));
    }
}
