package com.yuntongxun.plugin.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;

import com.google.firebase.messaging.RemoteMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.plugin.login.pcenter.SettingCommonActivity;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.Conversation;
import app.core.ConversationDbManager;
import server.BusinessServer;

/**
 * J6, background work: a push message (the push service declared for Firebase's MESSAGING_EVENT)
 * becomes a notification that opens the main tabs; a chat message that arrives while the user is
 * not in that chat becomes a notification that opens the chat, until the user turns new-message
 * notifications off in the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    private static final String PEER = "13800000002";

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheMainTabs() {
        Context app = RuntimeEnvironment.getApplication();
        ResolveInfo push = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0);
        assertNotNull("no push service declared", push);
        assertEquals(GoogleMessagingService.class.getName(), push.serviceInfo.name);

        GoogleMessagingService service = Robolectric.buildService(GoogleMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("rongxin@fcm.googleapis.com")
                .addData("messageData", "张三:明天开会").build());
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("张三", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("张三:明天开会", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertEquals(LauncherUI.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aChatMessageOutsideItsChatBecomesANotificationThatOpensTheChat() throws Exception {
        LoopbackSdk.useFreshServer();
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        // Another user writes while this user is on the main tabs, not in that chat.
        LoopbackSender.send(PEER, ShellJobs.ME, "明天开会");

        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        ShellJobs.waitFor("no notification for the message", () -> shadowOf(manager).getAllNotifications().size() == 1);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        String text = String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertTrue(text, text.endsWith("明天开会"));
        Intent chat = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(ChattingActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(PEER, chat.getStringExtra("recipients"));

        // Me → 通用设置 → 新消息通知 off: the next message arrives without a notification.
        ((ViewGroup) ShellJobs.view(main, "main_tab_layout")).getChildAt(4).performClick();
        ShellJobs.waitFor("no settings row on the me page", () -> ShellJobs.layout(main)
                && ShellJobs.findText(main.getWindow().getDecorView(), "通用设置") != null);
        ShellJobs.tap(ShellJobs.findText(main.getWindow().getDecorView(), "通用设置"));
        Activity settings = Robolectric.buildActivity(SettingCommonActivity.class, ShellJobs.nextStarted()).setup().get();
        ((SettingItem) ShellJobs.view(settings, "show_notify")).getCheckedTextView().performClick();
        ShellJobs.idle();
        LoopbackSender.send(PEER, ShellJobs.ME, "改到后天");
        ShellJobs.waitFor("the second message did not arrive", () -> {
            Conversation last = ConversationDbManager.getInstance().findBySessionId(PEER);
            return last != null && last.getDisplayContent().contains("改到后天");
        });
        ShellJobs.idle();
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            assertTrue(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith("明天开会"));
        }

        // A tap on the notification opens the chat with both messages.
        Activity chatScreen = Robolectric.buildActivity(ChattingActivity.class, chat).setup().get();
        ShellJobs.waitFor("the chat does not show the messages", () -> ShellJobs.layout(chatScreen)
                && ShellJobs.findText(chatScreen.getWindow().getDecorView(), "明天开会") != null
                && ShellJobs.findText(chatScreen.getWindow().getDecorView(), "改到后天") != null);
    }
}
