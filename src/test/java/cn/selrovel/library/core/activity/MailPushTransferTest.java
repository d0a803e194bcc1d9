package cn.selrovel.library.core.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppUtils;
import cn.selrovel.library.core.entity.Message;

/**
 * J34 (mail): a new-mail push reaches the mail client as a JSON event; the transfer screen turns
 * it into a Message and opens the mail screen with it, then closes itself.
 */
@RunWith(RobolectricTestRunner.class)
public class MailPushTransferTest {

    @After
    public void tearDown() {
        AppUtils.fallbackClass = null;
    }

    private Intent transfer(String data) {
        AppUtils.fallbackClass = Activity.class;
        Intent push = new Intent();
        push.putExtra("selrovel_data", data);
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, push).setup().get();
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("cn.selrovel.library.action.SELROVEL_EMAIL", next.getAction());
        return next;
    }

    @Test
    public void newMailPushOpensTheMailScreenWithTheMessage() {
        String push = "{\"topic\":\"org1.user.in_mail\",\"payload\":{\"type\":\"new\",\"payload\":{"
                + "\"RealTo\":\"li@corp.test\",\"Sender\":\"zhang@corp.test\",\"Version\":\"3\",\"fid\":\"1\","
                + "\"sub\":\"周报\",\"mid\":\"m-42\",\"joke\":\"x\"}}}";
        Message message = transfer(push).getParcelableExtra("selrovel_data");
        assertNotNull(message);
        assertEquals("zhang@corp.test", message.sender);
        assertEquals("li@corp.test", message.realTo);
        assertEquals("周报", message.subject);
        assertEquals("m-42", message.mid);
        assertEquals("1", message.fid);
        assertEquals("3", message.revision);
        assertEquals("new", message.type);
    }

    @Test
    public void otherEventsAndBrokenPushesStillOpenTheMailScreen() {
        // An event that is not a new mail forwards an empty message.
        Message other = transfer("{\"topic\":\"org1.user.calendar\",\"payload\":{\"type\":\"x\"}}")
                .getParcelableExtra("selrovel_data");
        assertNotNull(other);
        assertNull(other.sender);
        assertNull(other.subject);
        // No payload, no topic or unreadable text: no message at all.
        assertNull(transfer("{\"topic\":\"org1.user.in_mail\"}").getParcelableExtra("selrovel_data"));
        assertNull(transfer("{\"payload\":{}}").getParcelableExtra("selrovel_data"));
        assertNull(transfer("not json").getParcelableExtra("selrovel_data"));
    }
}
