/*
 * J17, housekeeper notifications: the server pushes a housekeeper notice (an undefined-message
 * push of msgType 31 whose Base64 content is a msgType "188" notice) to the SDK's receiver, as the
 * engine hands it to the app (YuntxNotifyReceiver.onReceiveServerUndefineMessage); it lands in the
 * housekeeper conversation, the housekeeper list screen shows it, and its menu marks the notices
 * read, which clears the conversation's unread count. A company without the housekeeper (auth
 * tag 70) gets none.
 */
package com.yuntongxun.plugin.im.housekeeper.ui;

import static com.yuntongxun.plugin.im.ImTestSession.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.ListView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.im.ImTestSession;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.rongxin.lite.service.YuntxNotifyReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.ConversationDbManager;
import app.core.NotificationRecord;

@RunWith(RobolectricTestRunner.class)
public class HousekeeperJobTest {

    private static final String ME = "13800000001";

    /** The server's push of a login notice: type 3, login time and IP as keywords 1 and 2. */
    private static String loginNotice(String msgId) throws Exception {
        JSONObject notice = new JSONObject()
                .put("msgType", "188").put("type", "3").put("typeTitle", "安全提醒")
                .put("heading", "您的账号在新设备登录").put("keyword1", "2026-12-16 09:30").put("keyword2", "10.0.0.8");
        return new JSONObject()
                .put("msgType", 31).put("msgId", msgId).put("msgSender", "chamberlain").put("msgReceiver", ME)
                .put("msgDateCreated", String.valueOf(System.currentTimeMillis()))
                .put("msgContent", Base64.encodeToString(notice.toString().getBytes("UTF-8"), Base64.NO_WRAP))
                .toString();
    }

    private static void push(String json) {
        new YuntxNotifyReceiver().onReceiveServerUndefineMessage(RuntimeEnvironment.getApplication(), json);
        idle();
    }

    @Test
    public void aNoticeIsListedAndReadSyncClearsTheUnreadCount() throws Exception {
        ImTestSession.signIn(ME);
        AppMgr.putPreference(ECPreferenceSettings.SETTING_AUTH_TAG, "60,70");
        push(loginNotice("hk-1"));
        assertEquals(1, ConversationDbManager.getInstance().findBySessionId("chamberlain").getUnreadCount());

        HouseKeeperListActivity screen = Robolectric.buildActivity(HouseKeeperListActivity.class,
                new Intent().putExtra("sid", 1L)).setup().get();
        idle();
        ListView list = screen.findViewById(R.id.ytx_list);
        assertEquals(1, list.getAdapter().getCount());
        NotificationRecord notice = (NotificationRecord) list.getAdapter().getItem(0);
        assertEquals("您的账号在新设备登录", notice.getFirstData());
        assertEquals("10.0.0.8", notice.getKeyWord2Data());

        // the screen's menu marks the notices read: the count goes back to 0
        assertTrue(shadowOf(screen).clickMenuItem(0));
        idle();
        assertEquals(0, ConversationDbManager.getInstance().findBySessionId("chamberlain").getUnreadCount());
    }

    @Test
    public void withoutTheHousekeeperTagNoticesAreDropped() throws Exception {
        ImTestSession.signIn("13800000009");
        AppMgr.putPreference(ECPreferenceSettings.SETTING_AUTH_TAG, "60");
        push(loginNotice("hk-2"));
        assertNull(ConversationDbManager.getInstance().findBySessionId("chamberlain"));
    }
}
