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

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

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

import server.BusinessServer;

/**
 * Starts the program as Android would, here: the stand-in business server on 127.0.0.1 (the app's
 * server setting points at it), then the manifest's Application (Robolectric creates it) and its
 * launcher activity. It follows the screens that open one after another and leaves a screenshot of
 * each in target/screens (or -Dscreens.dir). Run: mvn test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final int MAX_SCREENS = 8;

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void start() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assumeTrue("the manifest names no launcher activity yet", intent != null);

        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            File shot = new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName()));
            screenshot(activity, shot);
            System.out.println("[Launcher] screen " + n + ": " + cls.getName() + " -> " + shot);
            intent = shadowOf(app).getNextStartedActivity();
            while (intent != null && intent.getComponent() == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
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
