package app.core;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The download-finished notification's style (EmailDownloadReceiver) puts its title and long text on the notification. */
@RunWith(RobolectricTestRunner.class)
public class BigTextNotificationStyleTest {

    @Test
    public void titleAndBigTextReachTheNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationBuilder builder = new NotificationBuilder(context, null);
        BigTextNotificationStyle style = new BigTextNotificationStyle();
        style.setOwner(builder);
        style.text = "Download complete";
        style.bigText = "report.pdf";

        Notification n = style.owner.build();
        assertEquals("report.pdf", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Download complete", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
    }
}
