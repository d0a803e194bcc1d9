/*
 * J13, what the user does with messages of a chat, from the program's start on the stand-ins:
 * the other party (a second device on the engine stand-in's loopback server) reads the sent
 * messages and the read receipts mark them read; a long press starts the multi-select mode, in
 * which the checked message is revoked (the other party hears the revoke), deleted, or forwarded
 * one by one to a recent contact tapped in the contact picker.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.OTHER;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.send;
import static com.yuntongxun.plugin.im.ImJobsTest.texts;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;

import app.core.ConversationDbManager;
import app.core.MessageTag;
import app.core.RXMessageManager;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ChattingMessageActionsJobTest {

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
    public void readReceiptsThenRevokeDeleteAndForwardOfCheckedMessages() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "hi");
        LoopbackSender.send(OTHER, ME, "hello");
        Activity main = ImJobsTest.startAppLoggedIn();
        Activity chat = ImJobsTest.openChat(main, PEER);
        peer = ImJobsTest.startPeer(server, peerLines, PEER, ME, "ok");
        send(chat, "first");
        send(chat, "second");
        send(chat, "third");
        waitFor(() -> peerLines.contains("GOT 1 " + ME + " third"));
        // The other party read them: its receipts mark the sent messages read.
        waitFor(() -> message("first").getIsRead() >= 0 && message("third").getIsRead() >= 0);

        // Long press, revoke, confirm: the other party hears it, the chat shows the notice.
        check(chat, "first");
        tap(chat, "撤回");
        confirm();
        waitFor(() -> peerLines.stream().anyMatch(l -> l.startsWith("GOT 25 " + ME)));
        waitFor(() -> !texts(chat).contains("first") && texts(chat).contains("你撤回了一条消息"));

        // Long press, delete, confirm: the message leaves the chat.
        check(chat, "second");
        tap(chat, "删除");
        confirm();
        waitFor(() -> !texts(chat).contains("second"));
        assertTrue(texts(chat).contains("third"));

        // Long press, forward one by one: in the picker tap a recent contact, confirm, send.
        check(chat, "third");
        tap(chat, "转发");
        Dialog forward = ShadowDialog.getLatestDialog();
        forward.findViewById(id("tv_one_by_one")).performClick();
        idle();
        Activity picker = ImJobsTest.open(ImJobsTest.nextScreen(".MsgRetransmitUI"));
        ImJobsTest.pick(picker, OTHER);
        view(picker, "btn_confirm").performClick();
        idle();
        confirm();
        waitFor(() -> messages(OTHER).stream().anyMatch(m -> "third".equals(m.getMessageText())));
        assertFalse(view(chat, "chatting_more_bar").isShown());
    }

    /** The latest stored messages of the session. */
    private static List<RXMessage> messages(String session) {
        List<RXMessage> list = new ArrayList<>();
        for (Object m : RXMessageManager.getInstance().queryPage(20,
                ConversationDbManager.getInstance().queryIdBySessionId(session))) {
            list.add((RXMessage) m);
        }
        return list;
    }

    private static RXMessage message(String text) {
        for (RXMessage m : messages(PEER)) {
            if (text.equals(m.getMessageText())) {
                return m;
            }
        }
        throw new AssertionError("no message " + text);
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    /** Long-presses the text of the row that shows text: the multi-select mode starts with it checked. */
    public static void check(Activity chat, String text) throws Exception {
        ListView list = (ListView) view(chat, "chatting_history_lv");
        View[] row = new View[1];
        waitFor(() -> {
            ImJobsTest.layout(chat);
            for (int i = 0; i < list.getChildCount(); i++) {
                View t = list.getChildAt(i).findViewById(id("chatting_content_itv"));
                if (t != null && t.getTag() instanceof MessageTag
                        && text.equals(((MessageTag) t.getTag()).detail.getMessageText())) {
                    row[0] = t;
                    return true;
                }
            }
            return false;
        });
        assertTrue(row[0].performLongClick());
        idle();
        assertTrue(view(chat, "chatting_more_bar").isShown());
    }

    /** Taps the button of the multi-select bar that reads label. */
    public static void tap(Activity chat, String label) {
        ViewGroup bar = (ViewGroup) view(chat, "chatting_more_bar");
        for (int i = 0; i < bar.getChildCount(); i++) {
            View b = bar.getChildAt(i);
            if (label.contentEquals(String.valueOf(b.getContentDescription()))) {
                b.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.findViewById(id("ytx_positive_btn")).performClick();
        idle();
    }
}
