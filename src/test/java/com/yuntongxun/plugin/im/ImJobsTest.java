/*
 * Jobs of part im, each from the program's start on the stand-ins: other accounts send messages
 * through the SDK on the engine stand-in (com.yuntongxun.ecsdk.LoopbackSdk) while the user is
 * away; then the app starts as Android starts it (launch screen, log-in against the business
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
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import app.core.Conversation;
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

    /** J10: the conversation list holds the received chats with their unread counts; delete one. */
    @Test
    public void conversationListShowsReceivedChats() throws Exception {
        LoopbackSdk.useFreshServer();
        LoopbackSdk.initial();
        sendAs(PEER, ME, "hi", "are you there?");
        sendAs(OTHER, ME, "meeting at 3");
        Activity main = startAppLoggedIn();

        waitFor(() -> layout(main) && find(main, "main_chatting_lv") != null);
        ListView list = (ListView) view(main, "main_chatting_lv");
        waitFor(() -> layout(main) && list.getAdapter() != null && list.getAdapter().getCount() >= 2);
        Map<String, Conversation> rows = rows(list);
        assertEquals(2, rows.get(PEER).getUnreadCount());
        assertEquals(1, rows.get(OTHER).getUnreadCount());
        assertTrue(rows.get(OTHER).getDisplayContent().contains("meeting at 3"));

        // Long press, then the dialog's only item (delete): the chat leaves the list.
        int pos = position(list, OTHER);
        list.getOnItemLongClickListener().onItemLongClick(list, null, pos + list.getHeaderViewsCount(), 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        waitFor(() -> !rows(list).containsKey(OTHER));
        assertEquals(1, rows(list).size());
    }

    // ---- the stand-ins' side ----

    /** Logs in as from on the SDK, sends each text to to, and logs out again. */
    public static void sendAs(String from, String to, String... texts) throws Exception {
        LoopbackSdk.login(from, null);
        for (String text : texts) {
            ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
            message.setTo(to);
            message.setBody(new ECTextMessageBody(text));
            BlockingQueue<ECError> sent = new LinkedBlockingQueue<>();
            ECDevice.getECChatManager().sendMessage(message, new ECChatManager.OnSendMessageListener() {
                @Override
                public void onProgress(String msgId, long total, long progress) {
                }

                @Override
                public void onSendMessageComplete(ECError error, ECMessage msg) {
                    sent.add(error);
                }
            });
            assertEquals(200, LoopbackSdk.await(sent).errorCode);
        }
        LoopbackSdk.logout();
    }

    /** Starts the app from its launcher activity and logs in as ME; returns the main tabs. */
    public static Activity startAppLoggedIn() throws Exception {
        // Retrofit answers on the main thread only when it takes the VM for Android.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            new retrofit2.Retrofit.Builder();
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        BusinessServer server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        // The SDK application the user enters in the server settings.
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_APPKEY, LoopbackSdk.APP_KEY);
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_TOKEN, "loopback-token");
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int n = 0; intent != null && n < 6; n++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            idle();
            if (cls.getSimpleName().equals("LauncherUI")) {
                // The SDK logs in on the engine stand-in and syncs what arrived meanwhile.
                waitFor(() -> com.yuntongxun.plugin.common.SDKCoreHelper.isConnected());
                return activity;
            }
            if (cls.getSimpleName().equals("LoginActivity")) {
                ((EditText) view(activity, "phone_et")).setText(ME);
                ((EditText) view(activity, "password_et")).setText("Abc12345");
                idle();
                view(activity, "phone_login_tv").performClick();
            } else if (cls.getSimpleName().equals("FastLoginActivity")) {
                // The standard flavour's log-in: the account goes straight to the SDK.
                ((EditText) view(activity, "et_account")).setText(ME);
                view(activity, "btn_login").performClick();
            }
            intent = nextScreen(app);
        }
        throw new AssertionError("the main tabs did not open");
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
        String javaBin = new java.io.File(System.getProperty("java.home"), "bin/java").getPath();
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        java.util.List<String> cmd = new java.util.ArrayList<>(java.util.Arrays.asList(javaBin, "-cp", classPath,
                "-Djava.library.path=" + System.getProperty("java.library.path"),
                "-Decsdk.loopback.dir=" + server.getAbsolutePath(), "com.yuntongxun.plugin.im.ui.chatting.LoopbackPeer"));
        cmd.addAll(java.util.Arrays.asList(args));
        Process peer = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        java.io.BufferedReader out = new java.io.BufferedReader(new java.io.InputStreamReader(peer.getInputStream(),
                java.nio.charset.StandardCharsets.UTF_8));
        Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    lines.add(line);
                }
            } catch (Exception ignored) {
                // the peer ended
            }
        });
        reader.setDaemon(true);
        reader.start();
        waitFor(() -> lines.contains("READY"));
        return peer;
    }

    /** Types text into the chat screen's input and presses send. */
    public static void send(Activity chat, String text) {
        ((EditText) view(chat, "chatting_content_et")).setText(text);
        view(chat, "btn_send_text_msg").performClick();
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
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    public static View find(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    public static View view(Activity activity, String id) {
        View v = find(activity, id);
        assertNotNull("view " + id, v);
        return v;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Runs the main looper (and lets the engine's and server's threads work) until done holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            Thread.sleep(50);
        }
    }

    public static Intent nextScreen(Application app) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000L;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                return next;
            }
            idle();
            Thread.sleep(50);
        }
        return null;
    }
}
