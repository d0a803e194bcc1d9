package com.yuntongxun.rongxin.lite;

import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import server.BusinessServer;

/**
 * Starts the program as Android would, here: the stand-in business server on 127.0.0.1, the host's
 * device (Host), then the manifest's Application (Robolectric creates it) and its launcher activity. It follows the screens that open one after another and leaves a screenshot of
 * each in target/screens (or -Dscreens.dir): the launch screen, the log-in screen (where it types
 * the stand-in server's address into the screen's server dialog, an account of that server, and
 * presses log-in) and the main tabs (one screenshot a tab).
 * Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final int MAX_SCREENS = 8;
    /** How long (real time) a screen may take to open the next one. */
    private static final long WAIT_MS = 15_000L;
    /** An account of the stand-in server (server.LoginHandlers). */
    private static final String ACCOUNT = "13800000001";
    private static final String PASSWORD = "Abc12345";
    private static final String LOGIN = "com.yuntongxun.plugin.login.account.LoginActivity";
    private static final String MAIN_TABS = "com.yuntongxun.rongxin.lite.ui.LauncherUI";
    /** The platform flavour's log-in with a communication account (no business server). */
    private static final String FAST_LOGIN = "com.yuntongxun.plugin.login.account.FastLoginActivity";

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void start() throws Exception {
        BusinessServer server = BusinessServer.start();
        Host.prepare();

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assumeTrue("the manifest names no launcher activity yet", intent != null);

        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            String name = String.format("%02d-%s", n, cls.getSimpleName());
            screenshot(activity, new File(dir, name + ".png"));
            System.out.println("[Launcher] screen " + n + ": " + cls.getName() + " -> " + name + ".png");
            if (cls.getName().equals(LOGIN)) {
                logIn(activity, server.url());
            } else if (cls.getName().equals(FAST_LOGIN)) {
                ((EditText) view(activity, "et_account")).setText(ACCOUNT);
                view(activity, "btn_login").performClick();
                System.out.println("[Launcher] logging in with the communication account " + ACCOUNT);
            } else if (cls.getName().equals(MAIN_TABS)) {
                showTabs(activity, dir, name);
            }
            intent = waitForNextScreen(app, cls.getName().equals(MAIN_TABS) ? 2_000L : WAIT_MS);
        }
    }

    /** Types the stand-in server's address and account into the log-in screen and presses log-in. */
    private static void logIn(Activity activity, String url) {
        ShellJobs.enterServerAddress(activity, url);
        ((EditText) view(activity, "phone_et")).setText(ACCOUNT);
        ((EditText) view(activity, "password_et")).setText(PASSWORD);
        shadowOf(Looper.getMainLooper()).idle();
        view(activity, "phone_login_tv").performClick();
        System.out.println("[Launcher] logging in as " + ACCOUNT);
    }

    /** Taps each tab of the main screen's tab bar and leaves a screenshot of its page. */
    private static void showTabs(Activity activity, File dir, String name) throws IOException {
        ViewGroup tabs = (ViewGroup) view(activity, "main_tab_layout");
        for (int i = 0; tabs != null && i < tabs.getChildCount(); i++) {
            tabs.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            String shot = name + "-tab" + (i + 1) + ".png";
            screenshot(activity, new File(dir, shot));
            System.out.println("[Launcher]   tab " + (i + 1) + " -> " + shot);
        }
    }

    private static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    /**
     * The screen that the current one opens: its timers run on the main looper's clock (the
     * launch video's watchdog), the server's replies arrive on other threads in real time.
     */
    private static Intent waitForNextScreen(Application app, long realMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + realMillis;
        while (true) {
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null || System.currentTimeMillis() > end) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        if (root.getWidth() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, w, h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
