/*
 * Jobs of part im, each from the program's start on the stand-ins: other accounts send messages
 * from a second device on the engine stand-in (com.yuntongxun.rongxin.lite.LoopbackSender) while
 * the user is away; then the app starts as Android starts it (launch screen, log-in against the business
 * server stand-in, main tabs) and logs the SDK in, which syncs those messages into the app.
 */
package com.yuntongxun.plugin.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.im.ui.contact.SinglePersonInfo;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.function.BooleanSupplier;

import app.core.Conversation;
import app.core.SelectableItem;
import app.core.UserSettingManager;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class ImJobsTest {

    public static final String ME = "13800000001";
    public static final String PEER = "13800000002";
    public static final String OTHER = "13800000003";

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    /**
     * J10: the conversation list holds the received chats with their unread counts; one chat is
     * stuck on top through its settings screen (the chat's title-bar button); delete one.
     */
    @Test
    public void conversationListShowsReceivedChats() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSender.send(PEER, ME, "hi", "are you there?");
        LoopbackSender.send(OTHER, ME, "meeting at 3");
        Activity main = startAppLoggedIn();

        waitFor(() -> layout(main) && find(main, "main_chatting_lv") != null);
        ListView list = (ListView) view(main, "main_chatting_lv");
        waitFor(() -> layout(main) && list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        Map<String, Conversation> rows = rows(list);
        assertEquals(2, rows.get(PEER).getUnreadCount());
        assertEquals(1, rows.get(OTHER).getUnreadCount());
        assertTrue(rows.get(OTHER).getDisplayContent().contains("meeting at 3"));

        // The newest chat leads until the older one is stuck on top from its settings screen.
        assertEquals(OTHER, rows.keySet().iterator().next());
        Activity chat = openChat(main, PEER);
        while (shadowOf(chat).getNextStartedActivityForResult() != null) {
            // screens asked for before
        }
        assertTrue(shadowOf(chat).clickMenuItem(1));
        Intent info = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(SinglePersonInfo.class.getName(), info.getComponent().getClassName());
        SinglePersonInfo settings = Robolectric.buildActivity(SinglePersonInfo.class, info).setup().get();
        SettingItem top = (SettingItem) view(settings, "top_chat");
        top.getCheckedTextView().performClick();
        waitFor(top::isAccessoryChecked);
        assertTrue(UserSettingManager.getInstance().findByUsername(PEER).isStickyTop());
        // back on the main tabs, which reload the list as they resume
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, main, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
        waitFor(() -> PEER.equals(rows(list).keySet().iterator().next()));

        // Long press, then the dialog's only item (delete): the chat leaves the list.
        int pos = position(list, OTHER);
        list.getOnItemLongClickListener().onItemLongClick(list, null, pos + list.getHeaderViewsCount(), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        waitFor(() -> !rows(list).containsKey(OTHER));
        assertEquals(1, rows(list).size());
    }

    // ---- the stand-ins' side ----

    /**
     * Starts the app from its launcher activity and logs in as ME; returns the main tabs. The test
     * has picked the engine stand-in's folder (and had its messages sent) before.
     */
    public static Activity startAppLoggedIn() throws Exception {
        return ShellJobs.startLoggedIn(BusinessServer.start());
    }

    /** Taps the conversation of session in the list and starts the chat screen it asks for. */
    public static Activity openChat(Activity main, String session) throws Exception {
        ListView list = (ListView) view(main, "main_chatting_lv");
        waitFor(() -> layout(main) && rows(list).containsKey(session));
        list.getOnItemClickListener().onItemClick(list, null, position(list, session) + list.getHeaderViewsCount(), 0);
        Application app = RuntimeEnvironment.getApplication();
        Intent chat = nextScreen(app);
        while (chat != null && !chat.getComponent().getClassName().endsWith(".ChattingActivity")) {
            chat = nextScreen(app);
        }
        assertNotNull("the chat screen was not asked for", chat);
        Class<? extends Activity> cls = Class.forName(chat.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, chat).setup().get();
        idle();
        return activity;
    }

    /** The messages the chat screen's list shows, as their texts. */
    public static java.util.List<String> texts(Activity chat) {
        ListView list = (ListView) view(chat, "chatting_history_lv");
        java.util.List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof com.yuntongxun.plugin.im.dao.bean.RXMessage) {
                texts.add(((com.yuntongxun.plugin.im.dao.bean.RXMessage) item).getMessageText());
            }
        }
        return texts;
    }

    /**
     * The other party's device (ui.chatting.LoopbackPeer, logged in as args[0]) in its own JVM on
     * the engine stand-in's server; its output lines go to lines. Returns once it is logged in.
     */
    public static Process startPeer(java.io.File server, BlockingQueue<String> lines, String... args) throws Exception {
        Process peer = LoopbackSdk.startDevice(server, "com.yuntongxun.plugin.im.ui.chatting.LoopbackPeer", args);
        LoopbackSdk.collectLines(peer, lines);
        waitFor(() -> lines.contains("READY"));
        return peer;
    }

    /** Types text into the chat screen's input and presses send. */
    public static void send(Activity chat, String text) {
        ((EditText) view(chat, "chatting_content_et")).setText(text);
        view(chat, "btn_send_text_msg").performClick();
        idle();
    }

    /** Starts the screen that intent names, as the system does for the app. */
    public static Activity open(Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        idle();
        return activity;
    }

    /** The next screen the app starts whose class name ends with name. */
    public static Intent nextScreen(String name) throws InterruptedException {
        Intent next = nextScreen(RuntimeEnvironment.getApplication());
        while (next != null && !next.getComponent().getClassName().endsWith(name)) {
            next = nextScreen(RuntimeEnvironment.getApplication());
        }
        assertNotNull(name + " was not started", next);
        return next;
    }

    /** Taps the row of account in a contact picker's list (HFContactSelectUI and its kind). */
    public static void pick(Activity picker, String account) throws Exception {
        ListView list = (ListView) view(picker, "ytx_list");
        int[] row = {-1};
        waitFor(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (item instanceof SelectableItem && ((SelectableItem) item).employee != null
                        && account.equals(((SelectableItem) item).employee.getAccount())) {
                    row[0] = i;
                    return true;
                }
            }
            return false;
        });
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], row[0]);
        idle();
    }

    // ---- reading the screens ----

    public static Map<String, Conversation> rows(ListView list) {
        Map<String, Conversation> rows = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Conversation) {
                rows.put(((Conversation) item).getSessionId(), (Conversation) item);
            }
        }
        return rows;
    }

    public static int position(ListView list, String session) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Conversation && session.equals(((Conversation) item).getSessionId())) {
                return i;
            }
        }
        throw new AssertionError("no conversation " + session);
    }

    /** A layout pass, as the window gives one: the tab pager makes its pages in it. */
    public static boolean layout(Activity activity) {
        return ShellJobs.layout(activity);
    }

    public static View find(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    public static View view(Activity activity, String id) {
        return ShellJobs.view(activity, id);
    }

    public static void idle() {
        ShellJobs.idle();
    }

    /** Runs the main looper (and lets the engine's and server's threads work) until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        ShellJobs.waitFor("timed out", done);
    }

    /** The next screen the app (app: the test's application) starts, waiting up to 15 s. */
    public static Intent nextScreen(Application app) throws InterruptedException {
        return ShellJobs.nextStarted();
    }
}
