package com.yuntongxun.plugin.rxcontacts.myfriend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.rxcontacts.ContactsJobs;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import server.BusinessServer;
import server.ContactsHandlers;

/**
 * J21, new friends: a colleague's device sends a friend request (the command that
 * FriendsValidationActivity sends); the contacts tab's "新的好友" lists it with the sender's name
 * and note; agreeing makes the two friends on the server, and tapping the row opens the sender's
 * card.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendValMessageListActivityTest {

    private static final String WANG = "13800000003";
    private Process peer;

    @After
    public void stop() {
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    @Test
    public void aRequestShowsItsSenderAgreesOnTheServerAndOpensTheCard() throws Exception {
        File engine = LoopbackSdk.useFreshServer();
        Activity main = ContactsJobs.startWithColleagues();
        ContactsHandlers server = BusinessServer.start().part(ContactsHandlers.class);
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        peer = ImJobsTest.startPeer(engine, lines, WANG, ShellJobs.ME, "我是王五",
                "{\"sMsgType\":\"25\",\"account\":\"" + WANG + "\",\"status\":\"1\",\"msg\":\"我是王五\"}");

        ContactsJobs.tab(main, 3);
        ShellJobs.tap(ShellJobs.view(main, "newFriendLayout"));
        Activity list = ContactsJobs.opened();
        ShellJobs.waitFor("the request is not listed", () -> ContactsJobs.text(list, "王五") != null);
        assertNotNull("the note", ContactsJobs.text(list, "我是王五"));
        ShellJobs.idle();
        assertEquals("a seen request still counts as new", View.GONE, ShellJobs.view(main, "newFriendLayout")
                .findViewById(com.yuntongxun.plugin.rxcontacts.R.id.unReadCount).getVisibility());

        ShellJobs.tap(ShellJobs.view(list, "agreeBtn"));
        ShellJobs.waitFor("not friends on the server", () -> server.friendsOf(ShellJobs.ME).contains(WANG));
        assertTrue(server.friendsOf(WANG).contains(ShellJobs.ME));

        ShellJobs.tap(ContactsJobs.text(list, "王五"));
        Activity card = ContactsJobs.opened();
        assertEquals(EnterpriseContactProfileDetailActivity.class, card.getClass());
        assertNotNull(ContactsJobs.text(card, "王五"));
    }
}
