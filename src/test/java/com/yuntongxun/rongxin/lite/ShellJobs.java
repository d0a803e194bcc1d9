package com.yuntongxun.rongxin.lite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.EditText;

import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.login.account.LoginJobTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BusinessServer;

/**
 * The way into the shell's jobs: the program starts as Android starts it (launch screen, log-in
 * against the business server stand-in, main tabs) and its SDK logs in on the engine stand-in.
 */
public final class ShellJobs {

    public static final String ME = "13800000001";

    /**
     * Starts the app from its launcher activity on the host's device, points the log-in screen's
     * server address at the stand-in server as a user types it, logs in as ME and returns the main
     * tabs once the SDK has connected (a test that plays another device first sets the engine
     * stand-in's folder itself).
     */
    public static Activity startLoggedIn(BusinessServer server) throws Exception {
        return startLoggedIn(server, ME);
    }

    public static Activity startLoggedIn(BusinessServer server, String account) throws Exception {
        Host.prepare();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 0; intent != null && n < 6; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            if (cls.getSimpleName().equals("LauncherUI")) {
                waitFor("the SDK did not connect", SDKCoreHelper::isConnected);
                // The first start's welcome page is passed over, as a user closes it.
                Intent next = shadowOf(app).peekNextStartedActivity();
                if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith("WhatsNewActivity")) {
                    shadowOf(app).getNextStartedActivity();
                }
                return activity;
            } else if (cls.getSimpleName().equals("LoginActivity")) {
                enterServerAddress(activity, server.url());
                ((EditText) view(activity, "phone_et")).setText(account);
                ((EditText) view(activity, "password_et")).setText("Abc12345");
                idle();
                view(activity, "phone_login_tv").performClick();
            } else if (cls.getSimpleName().equals("FastLoginActivity")) {
                ((EditText) view(activity, "et_account")).setText(account);
                view(activity, "btn_login").performClick();
            }
            intent = nextStarted();
        }
        throw new AssertionError("the main tabs did not open");
    }

    /** The log-in screen's server address dialog (a long press under the form): types url, confirms. */
    public static void enterServerAddress(Activity login, String url) {
        view(login, "login_re").performLongClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(login.getResources().getIdentifier("ytx_edittext", "id", login.getPackageName()));
        field.setText(url);
        tap(findText(dialog.getWindow().getDecorView(), "确定"));
    }

    /** The next activity started with a component, waiting up to 15 s. */
    public static Intent nextStarted() throws InterruptedException {
        return LoginJobTest.nextStarted();
    }

    /** from sends each text to to from a second device (LoopbackSender). */
    public static void sendAs(String from, String to, String... texts) throws Exception {
        LoopbackSender.send(from, to, texts);
    }

    /** A layout pass, as the window gives one: the tab pager makes its pages in it. */
    public static boolean layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    /** The shown text view under root that reads text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the row or cell that holds v (the nearest parent that listens to taps). */
    public static void tap(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to tap", v);
        v.performClick();
        idle();
    }

    public static View view(Activity activity, String id) {
        View v = activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
        assertNotNull("view " + id, v);
        return v;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Runs the main looper (the engine's and server's threads work meanwhile) until done holds. */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15_000L; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(what, done.getAsBoolean());
    }

    private ShellJobs() {
    }
}
