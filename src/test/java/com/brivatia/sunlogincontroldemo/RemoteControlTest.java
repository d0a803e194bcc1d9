package com.brivatia.sunlogincontroldemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * J38: the control screen connects to a remote Android desktop through the remote-desktop plugin
 * (native engine stand-in), opens the remote screen, which shows the desktop picture; the
 * picture follows the input sent from the remote screen's controls. Without the Android mode
 * the desktop screen opens and takes typed keys.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ControlClientDemoApplication.class)
public class RemoteControlTest {

    @Test
    public void connectsShowsTheDesktopAndSendsInput() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Without a session nothing connects.
        main.addressInput.setText("127.0.0.1");
        main.loginAndroidButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(main).getNextStartedActivity());

        main.desktopSessionInput.setText("desk-7");
        main.loginAndroidButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RemoteAndroidActivity.class.getName(), next.getComponent().getClassName());
        assertSame(main.desktopJni, ((ControlClientDemoApplication) main.getApplication())
                .getObjectMap().objects.get("remoteDesktopJNI"));

        ActivityController<RemoteAndroidActivity> controller =
                Robolectric.buildActivity(RemoteAndroidActivity.class, next).setup();
        RemoteAndroidActivity remote = controller.get();
        assertEquals(640, remote.desktopView.contentWidth);
        assertEquals(400, remote.desktopView.contentHeight);

        Bitmap desktop = remote.desktopJni.getBitmap();
        assertEquals(640, desktop.getWidth());
        assertEquals(400, desktop.getHeight());
        int wallpaper = desktop.getPixel(5, 5);

        // A left click leaves a mark where it happened, a key from the menu shows in the window.
        remote.desktopJni.sendMouseLeftDown(300, 60);
        remote.desktopJni.sendMouseLeftUp(300, 60);
        int windowCell = remote.desktopJni.getBitmap().getPixel(90, 80);
        remote.upMenu.performClick();
        Bitmap after = remote.desktopJni.getBitmap();
        assertEquals(0xFFE53935, after.getPixel(304, 56));
        assertNotEquals(windowCell, after.getPixel(90, 80));
        assertEquals(wallpaper, after.getPixel(5, 5));

        // Switching to the second screen tints the wallpaper.
        remote.switchScreenMenu.performClick();
        assertEquals(1, remote.desktopJni.getScreenIndex());
        assertNotEquals(wallpaper, remote.desktopJni.getBitmap().getPixel(5, 5));

        // Leaving the remote screen ends the session: no picture any more.
        controller.pause().stop().destroy();
        assertFalse(main.desktopJni.connected);
        assertNull(main.desktopJni.getBitmap());
    }

    @Test
    public void desktopModeCarriesTheSoundSessionAndNothingConnectsOffline() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.addressInput.setText("127.0.0.1");
        main.desktopSessionInput.setText("desk-8");
        main.soundSessionInput.setText("sound-8");

        // Offline: a toast, and no plugin is touched.
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        main.loginButton.performClick();
        ShadowLooper.idleMainLooper();
        assertNull(main.desktopJni);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Online again: the desktop (not Android) screen opens with the sound session.
        shadowOf(cm).setActiveNetworkInfo(online);
        main.loginButton.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RemoteDesktopActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("127.0.0.1", next.getStringExtra("soundaddress"));
        assertEquals("sound-8", next.getStringExtra("soundsession"));

        // The desktop screen shows the host's desktop; a key typed on its menu's keyboard reaches the host.
        ActivityController<RemoteDesktopActivity> controller =
                Robolectric.buildActivity(RemoteDesktopActivity.class, next).setup();
        RemoteDesktopActivity desktop = controller.get();
        assertEquals(640, desktop.desktopView.contentWidth);
        assertEquals(400, desktop.desktopView.contentHeight);
        int windowCell = desktop.desktopJni.getBitmap().getPixel(90, 80);
        desktop.popViewGroup.performClick();
        desktop.findViewById(R.id.desktop_menu_keyboard).performClick();
        desktop.findViewById(R.id.desktop_keyboard_q).performClick();
        assertNotEquals(windowCell, desktop.desktopJni.getBitmap().getPixel(90, 80));
        // The control row's 更多 key turns to the function keys; 收起 packs the keyboard away.
        desktop.findViewById(R.id.btn_id_more_one).performClick();
        assertTrue(desktop.findViewById(R.id.btn_id_f1).isShown());
        desktop.findViewById(R.id.btn_id_pack_up).performClick();
        assertFalse(desktop.findViewById(R.id.btn_id_f1).isShown());

        // The more-options popup hides the virtual mouse and shows it again.
        desktop.popViewGroup.performClick();
        desktop.findViewById(R.id.desktop_menu_more).performClick();
        assertTrue(desktop.morePopup.isShowing());
        desktop.morePopup.getContentView().findViewById(R.id.remote_option_close_mouse).performClick();
        assertFalse(desktop.morePopup.isShowing());
        assertFalse(desktop.mouse.isShown());
        desktop.findViewById(R.id.desktop_menu_more).performClick();
        desktop.morePopup.getContentView().findViewById(R.id.remote_option_close_mouse).performClick();
        assertTrue(desktop.mouse.isShown());

        // A tap on the virtual mouse's left half clicks where its pointer stands on the desktop.
        desktop.mouse.setTranslationX(desktop.desktopView.displayRect.centerX());
        desktop.mouse.setTranslationY(desktop.desktopView.displayRect.centerY());
        float[] at = {desktop.mouse.getX(), desktop.mouse.getY()};
        assertTrue(desktop.desktopView.containsPoint(at));
        desktop.mouse.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        desktop.mouse.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(0xFFE53935, desktop.desktopJni.getBitmap().getPixel((int) at[0] + 4, (int) at[1] - 4));
        controller.pause().stop().destroy();
        assertNull(desktop.desktopJni.getBitmap());

        main.disconnectButton.performClick();
        assertNull(main.desktopJni);
        assertEquals("\u8fde\u63a5\u5df2\u7ecf\u65ad\u5f00", main.statusText.getText().toString());
    }

    @Test
    public void aPortTooLongForAnIntGetsTheRangeToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.remotePortInput.setText("99999999999");
        main.addChannelButton.performClick();
        assertEquals("\u7aef\u53e3\u5fc5\u987b\u57280\u523065535\u4e4b\u95f4", ShadowToast.getTextOfLatestToast());
    }
}
