/*
 * J17, housekeeper notifications, from the program's start on the stand-ins: after the log-in (whose
 * answer carries the company's auth tags, the housekeeper's 70 among them) a housekeeper notice
 * arrives from the engine stand-in (a push of msgType 31 from the housekeeper account whose content
 * is a msgType "188" notice), which the SDK broadcasts to the app as a server pass-through push;
 * the messages list shows the housekeeper's conversation with its unread notice; tapping it opens
 * the housekeeper's list, which shows the notice, and its menu marks the notices read, which clears the conversation's unread count.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.Conversation;
import app.core.ConversationDbManager;
import app.core.NotificationRecord;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class HousekeeperJobTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    @Test
    public void aNoticeIsListedOpenedAndMarkedRead() throws Exception {
        // the server's login notice (type 3, login time and IP as keywords 1 and 2), pushed by the
        // housekeeper account as a message of type 31, which the SDK hands to the app as a server
        // pass-through push
        String notice = new JSONObject()
                .put("msgType", "188").put("type", "3").put("typeTitle", "安全提醒")
                .put("heading", "您的账号在新设备登录").put("keyword1", "2026-12-16 09:30").put("keyword2", "10.0.0.8").toString();
        LoopbackSdk.useFreshServer();
        Activity main = ImJobsTest.startAppLoggedIn();
        LoopbackSender.sendOfType("chamberlain", ME, 31, "", notice);

        ListView conversations = (ListView) ImJobsTest.view(main, "main_chatting_lv");
        waitFor(() -> ImJobsTest.layout(main) && ImJobsTest.rows(conversations).containsKey("chamberlain"));
        Conversation housekeeper = ImJobsTest.rows(conversations).get("chamberlain");
        assertEquals(1, housekeeper.getUnreadCount());
        assertTrue(ShellJobs.findText(main.getWindow().getDecorView(), "管家通知") != null);

        int row = ImJobsTest.position(conversations, "chamberlain") + conversations.getHeaderViewsCount();
        conversations.getOnItemClickListener().onItemClick(conversations, null, row, 0);
        Activity screen = ImJobsTest.open(ImJobsTest.nextScreen(".HouseKeeperListActivity"));
        ListView list = screen.findViewById(R.id.ytx_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        NotificationRecord got = (NotificationRecord) list.getAdapter().getItem(0);
        assertEquals("您的账号在新设备登录", got.getFirstData());
        assertEquals("10.0.0.8", got.getKeyWord2Data());

        // the screen's menu marks the notices read: the count goes back to 0
        assertTrue(shadowOf(screen).clickMenuItem(0));
        idle();
        waitFor(() -> ConversationDbManager.getInstance().findBySessionId("chamberlain").getUnreadCount() == 0);
    }
}
