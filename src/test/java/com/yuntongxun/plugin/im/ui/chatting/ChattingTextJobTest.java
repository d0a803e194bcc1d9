/*
 * J11 chatting, from the program's start on the stand-ins: the user opens a chat from the
 * conversation list, sees the message that came while away, types a text with an emoji and sends
 * it; the other party (a second device on the engine stand-in's loopback server) gets it and
 * answers, and the answer shows on the open chat screen; in a group chat "@" picks a member to
 * mention.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.PEER;
import static com.yuntongxun.plugin.im.ImJobsTest.openChat;
import static com.yuntongxun.plugin.im.ImJobsTest.texts;
import static com.yuntongxun.plugin.im.ImJobsTest.view;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static com.yuntongxun.plugin.im.ImJobsTest.OTHER;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.contact.AtSomeoneUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;

import app.core.ConversationDbManager;
import app.core.EmployeeDbManager;
import app.core.GroupMember2;
import app.core.GroupMemberTools;
import app.core.MeetingCallback;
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
        // and the record of a call the peer made (user data sMsgType 18, answered, 65 s)
        LoopbackSdk.login(PEER, null);
        ECMessage call = ECMessage.createECMessage(ECMessage.Type.TXT);
        call.setTo(ME);
        call.setBody(new ECTextMessageBody("[call]"));
        call.setUserData("{\"sMsgType\":\"18\",\"callType\":\"1\",\"status\":\"200\",\"startTime\":\"5000\",\"endTime\":\"70000\"}");
        LinkedBlockingQueue<ECMessage> sent = new LinkedBlockingQueue<>();
        ECDevice.getECChatManager().sendMessage(call, new ECChatManager.OnSendMessageListener() {
            @Override
            public void onProgress(String msgId, long total, long progress) {
            }

            @Override
            public void onSendMessageComplete(ECError error, ECMessage message) {
                sent.add(message);
            }
        });
        LoopbackSdk.await(sent);
        LoopbackSdk.logout();
        Activity main = ImJobsTest.startAppLoggedIn();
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

        atInAGroupChatMentionsThePickedMember(main);
    }

    /**
     * In a group chat, typing "@" opens the member picker (AtSomeoneUI); the picked colleague goes
     * into the input as "@name " and the sent message mentions the account.
     */
    private static void atInAGroupChatMentionsThePickedMember(Activity main) throws Exception {
        colleague(PEER, "李四");
        colleague(OTHER, "王五");
        AtomicReference<String> group = new AtomicReference<>();
        Application app = RuntimeEnvironment.getApplication();
        ImChatManager.getInstance().createGroup(app, Arrays.asList(PEER, OTHER), new MeetingCallback() {
            @Override
            public void onCompleted(String groupId) {
                group.set(groupId);
            }

            @Override
            public void onFailed(int errorcode) {
            }

            @Override
            public void onStart() {
            }
        });
        waitFor(() -> group.get() != null && GroupMemberTools.getInstance().listVoipAccounts(group.get()) != null
                && GroupMemberTools.getInstance().listVoipAccounts(group.get()).size() == 3);
        IMChattingHelper.startChatting(main, 0, group.get(), "team", null);
        Intent open = ImJobsTest.nextScreen(app);
        while (!open.getComponent().getClassName().endsWith(".ChattingActivity")) {
            open = ImJobsTest.nextScreen(app);
        }
        Activity chat = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName())
                .asSubclass(Activity.class), open).setup().get();
        ImJobsTest.idle();

        EditText input = (EditText) view(chat, "chatting_content_et");
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        input.getText().append("hi ");
        input.getText().append("@");
        ImJobsTest.idle();
        Intent picking = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(AtSomeoneUI.class.getName(), picking.getComponent().getClassName());
        AtSomeoneUI picker = Robolectric.buildActivity(AtSomeoneUI.class, picking).setup().get();
        ListView members = (ListView) view(picker, "chatroom_member_lv");
        // the colleagues, headed by the "everyone" row (the user owns the group)
        waitFor(() -> accounts(members).contains(PEER));
        assertEquals(1, members.getHeaderViewsCount());
        assertEquals(new java.util.HashSet<>(Arrays.asList(PEER, OTHER)), new java.util.HashSet<>(accounts(members)));
        // the title bar's search narrows the list; blank search text lists everyone again
        SearchViewHelper search = ReflectionHelpers.getField(picker, "mSearchViewHelper");
        search.mOnSearchViewListener.onSearchTextChange("王");
        assertEquals(Arrays.asList(OTHER), accounts(members));
        search.mOnSearchViewListener.onSearchTextChange(" ");
        assertEquals(2, accounts(members).size());
        int row = members.getHeaderViewsCount() + accounts(members).indexOf(PEER);
        members.performItemClick(members.getAdapter().getView(row, null, members), row, row);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(chat).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("hi @李四 ", input.getText().toString());

        input.getText().append("lunch?");
        view(chat, "btn_send_text_msg").performClick();
        ImJobsTest.idle();
        waitFor(() -> texts(chat).contains("hi @李四 lunch?"));
        ListView history = (ListView) view(chat, "chatting_history_lv");
        RXMessage sent = null;
        for (int i = 0; i < history.getAdapter().getCount(); i++) {
            Object item = history.getAdapter().getItem(i);
            if (item instanceof RXMessage && "hi @李四 lunch?".equals(((RXMessage) item).getMessageText())) {
                sent = (RXMessage) item;
            }
        }
        assertArrayEquals(new String[]{PEER}, ((ECTextMessageBody) sent.getBody()).getAtMembers());
    }

    /** The accounts of the picker's member rows, after its header rows. */
    private static java.util.List<String> accounts(ListView members) {
        java.util.List<String> accounts = new java.util.ArrayList<>();
        for (int i = members.getHeaderViewsCount(); i < members.getAdapter().getCount(); i++) {
            accounts.add(((GroupMember2) members.getAdapter().getItem(i)).getAccount());
        }
        return accounts;
    }

    /** A colleague of the user's company, as the org chart sync stores one. */
    private static void colleague(String account, String name) {
        RXEmployee known = EmployeeDbManager.findByMtelOrAccount(account);
        RXEmployee employee = known != null ? known : new RXEmployee();
        if (known == null) {
            employee.setUid(account);
        }
        employee.setAccount(account);
        employee.setUnm(name);
        employee.setMtel(account);
        EmployeeDbManager.getInstance().saveEmployee(employee);
    }
}
