/*
 * J17, housekeeper notifications, from the program's start on the stand-ins: after the log-in (whose
 * answer carries the company's auth tags, the housekeeper's 70 among them) a housekeeper notice
 * comes as the SDK hands the server's pushes to the app (its broadcast of an undefined-message
 * push of msgType 31 whose content is a msgType "188" notice); the messages list shows the housekeeper's conversation with its unread
 * notice; tapping it opens the housekeeper's list, which shows the
 * notice, and its menu marks the notices read, which clears the conversation's unread count.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import static com.yuntongxun.plugin.im.ImJobsTest.ME;
import static com.yuntongxun.plugin.im.ImJobsTest.idle;
import static com.yuntongxun.plugin.im.ImJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.widget.ListView;

import com.yuntongxun.ecsdk.booter.ECNotifyReceiver;
import com.yuntongxun.ecsdk.core.ECPacketDefineAction;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.im.R;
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
        Activity main = ImJobsTest.startAppLoggedIn();
        // the server's login notice (type 3, login time and IP as keywords 1 and 2), as the SDK
        // broadcasts an undefined-message push to the app
        String notice = new JSONObject()
                .put("msgType", "188").put("type", "3").put("typeTitle", "安全提醒")
                .put("heading", "您的账号在新设备登录").put("keyword1", "2026-12-16 09:30").put("keyword2", "10.0.0.8").toString();
        String push = new JSONObject()
                .put("msgType", 31).put("msgId", "hk-1").put("msgSender", "chamberlain").put("msgReceiver", ME)
                .put("msgDateCreated", String.valueOf(System.currentTimeMillis()))
                .put("msgContent", Base64.encodeToString(notice.getBytes("UTF-8"), Base64.NO_WRAP)).toString();
        main.sendBroadcast(new Intent(ECPacketDefineAction.ACTION_MESSAGE).setPackage(main.getPackageName())
                .putExtra(ECNotifyReceiver.EXTRA_OPTION_TYPE, ECNotifyReceiver.OPTION_MESSAGE)
                .putExtra(ECNotifyReceiver.EXTRA_MESSAGE_TYPE, ECNotifyReceiver.SERVER_UNDEFINE_MESSAGE)
                .putExtra(ECNotifyReceiver.EXTRA_MESSAGE, push));
        idle();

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
