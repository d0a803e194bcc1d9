package com.yuntongxun.plugin.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.messaging.RemoteMessage;
import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;
import com.yuntongxun.rongxin.lite.ui.LauncherUI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BusinessServer;

/**
 * J6, background work: a push message (the push service declared for Firebase's MESSAGING_EVENT)
 * becomes a notification that opens the main tabs; a chat message that arrives while the user is
 * not in that chat becomes a notification that opens the chat.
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
        ShellJobs.startLoggedIn(BusinessServer.start());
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
    }
}
