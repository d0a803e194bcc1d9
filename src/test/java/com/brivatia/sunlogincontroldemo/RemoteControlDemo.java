package com.brivatia.sunlogincontroldemo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the remote-control demo program as Android would start it: its own Application
 * (ControlClientDemoApplication), then its MainActivity, where it types the host's address
 * (127.0.0.1, the remote-desktop engine stand-in) and a desktop session and presses 连接; the
 * remote desktop opens, and it opens the menu, the keyboard and the more-options popup there.
 * A screenshot of each step goes to target/screens (or -Dscreens.dir).
 * Run: mvn test -Dtest=RemoteControlDemo -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ControlClientDemoApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteControlDemo {

    @Test
    public void start() throws IOException {
        File dir = new File(System.getProperty("screens.dir", "target/screens"));
        dir.mkdirs();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.addressInput.setText("127.0.0.1");
        main.desktopSessionInput.setText("demo-session");
        screenshot(main, new File(dir, "demo-1-MainActivity.png"));
        main.loginButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        System.out.println("[RemoteControlDemo] " + main.statusText.getText() + " -> " + next);
        if (next == null) {
            return;
        }
        RemoteDesktopActivity desktop = Robolectric.buildActivity(RemoteDesktopActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        screenshot(desktop, new File(dir, "demo-2-RemoteDesktop.png"));
        desktop.popViewGroup.performClick();
        desktop.findViewById(R.id.desktop_menu_keyboard).performClick();
        ShadowLooper.idleMainLooper();
        screenshot(desktop, new File(dir, "demo-3-RemoteDesktop-keyboard.png"));
        desktop.findViewById(R.id.desktop_menu_more).performClick();
        ShadowLooper.idleMainLooper();
        screenshot(desktop, new File(dir, "demo-4-RemoteDesktop-options.png"));
        System.out.println("[RemoteControlDemo] screens in " + dir);
    }

    private static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
