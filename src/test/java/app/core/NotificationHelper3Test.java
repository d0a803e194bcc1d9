package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The meeting notification helper posts one notification built from its texts and switches. */
@RunWith(RobolectricTestRunner.class)
public class NotificationHelper3Test {

    private static Notification show(int id, boolean sound, boolean vibration, boolean light, String title) {
        Context context = RuntimeEnvironment.getApplication();
        NotificationHelper3 helper = new NotificationHelper3(context, id, "test_channel", "Test");
        helper.showNotification(null, "ticker", title, "text", sound, vibration, light);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        return Shadows.shadowOf(manager).getNotification(id);
    }

    @Test
    public void postsTheTextsOnItsChannelAndCancelsOnTap() {
        Notification n = show(7, true, false, false, "会议进行中");
        assertNotNull(n);
        assertEquals("test_channel", n.getChannelId());
        assertEquals("会议进行中", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("text", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("ticker", n.tickerText.toString());
        assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(Notification.DEFAULT_SOUND, n.defaults);
        assertEquals(0, n.flags & Notification.FLAG_SHOW_LIGHTS);
    }

    @Test
    public void lightsSwitchSetsDefaultsAndShowLights() {
        Notification n = show(8, false, true, true, "t");
        assertEquals(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS, n.defaults);
        assertTrue((n.flags & Notification.FLAG_SHOW_LIGHTS) != 0);
    }
}
