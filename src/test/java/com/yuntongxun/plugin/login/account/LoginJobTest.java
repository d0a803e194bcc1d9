package com.yuntongxun.plugin.login.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.plugin.login.serverinfo.SettingServerInfoActivity;
import com.yuntongxun.rongxin.lite.ui.startup.StartupPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import app.core.AppConfig;
import app.core.AppDatabase;
import server.BusinessServer;

/**
 * Job J7 on the log-in screen: the server settings screen (opened by a long press on "forgot
 * password") names the engine addresses, a log-in with account and password opens the main
 * screen with those addresses; at the next start the launch screen goes straight to the main
 * screen; log-out from the settings screen sends the next start back to the log-in screen. The
 * screen's input checks: an empty field keeps the button off, a wrong password shows the server's
 * message once.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

    private static final String ACCOUNT = "13800000001";
    private static final String PASSWORD = "Abc12345";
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

    @Before
    public void startServer() throws Exception {
        retrofitAnswersOnTheMainThread();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, BusinessServer.start().url());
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

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The start's background steps (databases, plugin interfaces) have run, as they have by the
     * time a user has typed an account.
     */
    static void startFinished() throws InterruptedException {
        for (int i = 0; i < 300 && AppDatabase.mList.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse("the start's steps never ran: " + ShadowLog.getLogsForTag("StartupManager"), AppDatabase.mList.isEmpty());
    }

    /** Types the account and password into the log-in screen, presses log-in: the main screen opens. */
    public static void logIn(LoginActivity login, String account, String password) throws InterruptedException {
        startFinished();
        type(login, R.id.phone_et, account);
        type(login, R.id.password_et, password);
        login.findViewById(R.id.phone_login_tv).performClick();
        Intent main = nextStarted();
        assertNotNull("log-in opened nothing", main);
        assertEquals(LAUNCHER, main.getComponent().getClassName());
    }

    /** The screen that the launch screen opens when the program starts (again). */
    private static String startProgram() throws InterruptedException {
        AppMgr.init(RuntimeEnvironment.getApplication()); // the next start reads the saved user
        Robolectric.buildActivity(StartupPageActivity.class).setup();
        Intent next = nextStarted();
        assertNotNull("the launch screen opened nothing", next);
        return next.getComponent().getClassName();
    }

    /** Signed out, the launch screen opens a log-in screen (the flavour picks which). */
    private static void assertLogInScreen(String screen) {
        assertTrue(screen, screen.equals(LoginActivity.class.getName()) || screen.equals(FastLoginActivity.class.getName()));
    }

    @Test
    public void logInWithServerSettingsThenStartAgainThenLogOut() throws Exception {
        assertLogInScreen(startProgram());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // The server settings screen: fixed engine addresses, switched on.
        login.findViewById(R.id.tv_forgetPwd).performLongClick();
        Intent settings = shadowOf(login).getNextStartedActivity();
        assertEquals(SettingServerInfoActivity.class.getName(), settings.getComponent().getClassName());
        SettingServerInfoActivity server = Robolectric.buildActivity(SettingServerInfoActivity.class, settings).setup().get();
        type(server, R.id.connector_ip, "127.0.0.2");
        type(server, R.id.connector_port, "9085");
        type(server, R.id.lvs_ip, "127.0.0.2");
        type(server, R.id.lvs_port, "9888");
        type(server, R.id.fileserver_ip, "127.0.0.2");
        type(server, R.id.fileserver_port, "9090");
        type(server, R.id.server_app_id, "app-2");
        type(server, R.id.server_app_token, "token-2");
        type(server, R.id.wbss_server_ip, "127.0.0.2");
        type(server, R.id.server_wbss_app_id, "wb-2");
        ((android.widget.CheckBox) server.findViewById(R.id.rx_environment_enable)).setChecked(true);
        server.findViewById(R.id.btn_ok).performClick();
        assertTrue(server.isFinishing());

        // The server address dialog (long press): the current address, a tapped preset replaces it.
        login.findViewById(R.id.login_re).performLongClick();
        Dialog address = ShadowDialog.getLatestDialog();
        EditText field = address.findViewById(com.yuntongxun.plugin.common.R.id.ytx_edittext);
        assertEquals(AppConfig.BASE_URL, field.getText().toString());
        address.findViewById(com.yuntongxun.plugin.common.R.id.mAddress1).performClick();
        assertEquals("http://127.0.0.1:8080/", field.getText().toString());
        address.dismiss();

        // Log in with account and password.
        logIn(login, ACCOUNT, PASSWORD);
        assertTrue(login.isFinishing());
        assertEquals(ACCOUNT, AppMgr.getUserId());
        assertEquals("[\"127.0.0.2:9085\"]", AppConfig.getStringPreference("config_connector"));
        assertEquals("app-2", AppConfig.getStringPreference("config_appid"));

        // Next start: straight to the main screen.
        assertEquals(LAUNCHER, startProgram());

        // Log-out from the settings screen's menu.
        SettingCommonActivity common = Robolectric.buildActivity(SettingCommonActivity.class).setup().get();
        common.findViewById(R.id.logout_button).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(com.yuntongxun.plugin.common.R.id.ll_logout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", AppMgr.getUserId());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Next start: the log-in screen, the account filled in.
        assertLogInScreen(startProgram());
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(ACCOUNT, ((EditText) again.findViewById(R.id.phone_et)).getText().toString());
    }

    @Test
    public void emptyFieldKeepsTheButtonOffAndAWrongPasswordIsRefusedOnce() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.phone_et, ACCOUNT);
        assertFalse(login.findViewById(R.id.phone_login_tv).isEnabled());

        type(login, R.id.password_et, "Abc12346");
        assertTrue(login.findViewById(R.id.phone_login_tv).isEnabled());
        login.findViewById(R.id.phone_login_tv).performClick();
        Dialog refused = null;
        for (int i = 0; i < 750 && refused == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
            Dialog d = ShadowDialog.getLatestDialog();
            if (d instanceof android.app.AlertDialog && d.isShowing()) {
                refused = d;
            }
        }
        assertNotNull("no refusal shown", refused);
        assertEquals("账号或密码错误", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.app.AlertDialog).count());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("", AppMgr.getUserId());
    }
}
