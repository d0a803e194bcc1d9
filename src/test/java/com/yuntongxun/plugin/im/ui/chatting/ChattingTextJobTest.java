/*
 * J11 chatting, from the program's start on the stand-ins: the user opens a chat from the
 * conversation list, sees the message that came while away, types a text with an emoji and sends
 * it; the other party (a second device on the engine stand-in's loopback server) gets it and
 * answers, and the answer shows on the open chat screen (a group chat's "@": GroupJobTest).
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.openChat;
import static com.yuntongxun.plugin.im.ImJobsTest.rows;
import static com.yuntongxun.plugin.im.ImJobsTest.texts;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.rongxin.lite.LoopbackSender;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        LoopbackSender.send(PEER, ME, "hi");
        // and the record of a call the peer made (user data sMsgType 18, answered, 65 s)
        LoopbackSender.sendWithUserData(PEER, ME,
                "{\"sMsgType\":\"18\",\"callType\":\"1\",\"status\":\"200\",\"startTime\":\"5000\",\"endTime\":\"70000\"}", "[call]");
        // and a note the user wrote to themself on another device
        LoopbackSender.send(ME, ME, "note to self");
        Activity main = ImJobsTest.startAppLoggedIn();
        ListView conversations = (ListView) view(main, "main_chatting_lv");
        waitFor(() -> rows(conversations).containsKey(ME) && "note to self".equals(rows(conversations).get(ME).getDisplayContent()));
        Activity chat = openChat(main, PEER);
        waitFor(() -> texts(chat).contains("hi"));
        // The call record shows how the call went.
        ListView history = (ListView) view(chat, "chatting_history_lv");
        waitFor(() -> texts(chat).contains("[call]"));
        View callRow = history.getAdapter().getView(texts(chat).indexOf("[call]"), null, history);
        assertEquals("通话时长 01:05", ((TextView) callRow.findViewById(R.id.call_text)).getText().toString());
        // Opening the chat reads it.
        waitFor(() -> ConversationDbManager.getInstance().getConversation(PEER).getUnreadCount() == 0);

        peer = ImJobsTest.startPeer(server, peerLines, PEER, ME, "fine, thanks");
        String text = "hello \uD83D\uDE04";
        ImJobsTest.send(chat, text);
        waitFor(() -> peerLines.contains("GOT 1 " + ME + " " + text));
        assertEquals("", ((EditText) view(chat, "chatting_content_et")).getText().toString());
        waitFor(() -> texts(chat).contains("fine, thanks"));
        assertTrue(texts(chat).indexOf(text) < texts(chat).indexOf("fine, thanks"));

        // The enlarged input (a sheet over the chat): what is typed there goes out with its send.
        view(chat, "image_enlarge").performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ViewGroup editor = (ViewGroup) ((ViewGroup) sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet)).getChildAt(0);
        ((EditText) editor.getChildAt(0)).setText("a longer text");
        editor.getChildAt(1).performClick();
        ImJobsTest.idle();
        waitFor(() -> peerLines.contains("GOT 1 " + ME + " a longer text"));
        assertFalse(sheet.isShowing());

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
