package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A style set on NotificationBuilder (as EmailDownloadReceiver does) is bound when it builds. */
@RunWith(RobolectricTestRunner.class)
public class NotificationStyleTest {

    @Test
    public void styleLinksToItsBuilderAndShapesTheNotification() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationBuilder builder = new NotificationBuilder(context, "test_channel");
        builder.contentTitle = "title";
        SearchItem style = new SearchItem() {
            @Override
            public void bind(NotificationBuilderWrapper target) {
                new Notification.BigTextStyle(target.builder).setBigContentTitle(this.text).bigText("the whole text");
            }

            @Override
            public String getKey() {
                return "androidx.core.app.NotificationCompat$BigTextStyle";
            }
        };
        style.setOwner(builder);
        style.text = "big title";

        assertSame(style, builder.style);
        Notification n = style.owner.build();
        assertEquals("the whole text", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("big title", n.extras.getCharSequence(Notification.EXTRA_TITLE_BIG).toString());
    }
}
