/*
 * J11 chatting, from the program's start on the stand-ins: the user opens a chat from the
 * conversation list, sees the message that came while away, types a text with an emoji and sends
 * it; the other party (a second device on the engine stand-in's loopback server) gets it and
 * answers, and the answer shows on the open chat screen.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.openChat;
import static com.yuntongxun.plugin.im.ImJobsTest.texts;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.concurrent.LinkedBlockingQueue;

import app.core.ConversationDbManager;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ChattingTextJobTest {

    private Process peer;
    private final LinkedBlockingQueue<String> peerLines = new LinkedBlockingQueue<>();

    @After
    public void stop() {
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    @Test
    public void textWithEmojiGoesOutAndTheAnswerComesIn() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        ImJobsTest.sendAs(PEER, ME, "hi");
        Activity main = ImJobsTest.startAppLoggedIn();
        Activity chat = openChat(main, PEER);
        waitFor(() -> texts(chat).contains("hi"));
        // Opening the chat reads it.
        waitFor(() -> ConversationDbManager.getInstance().getConversation(PEER).getUnreadCount() == 0);

        peer = ImJobsTest.startPeer(server, peerLines, PEER, ME, "fine, thanks");
        String text = "hello \uD83D\uDE04";
        ImJobsTest.send(chat, text);
        waitFor(() -> peerLines.contains("GOT 1 " + ME + " " + text));
        assertEquals("", ((EditText) view(chat, "chatting_content_et")).getText().toString());
        waitFor(() -> texts(chat).contains("fine, thanks"));
        assertTrue(texts(chat).indexOf(text) < texts(chat).indexOf("fine, thanks"));

        // Blanks alone are not sent; an @ in a one-to-one chat opens no member picker.
        int shown = texts(chat).size();
        ImJobsTest.send(chat, "   ");
        while (shadowOf(chat).getNextStartedActivity() != null) {
            // screens the main tabs asked for before
        }
        ((EditText) view(chat, "chatting_content_et")).setText("@");
        ImJobsTest.idle();
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals(shown, texts(chat).size());
    }
}
