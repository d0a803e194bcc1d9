/*
 * J30 monitor: the supervision platform sends its notices as IM messages from account "rx2"
 * (custom type 350, the notice as Base64 JSON after the first comma). The SDK hands them to the
 * app (IMChattingHelper), which stores them; the monitor screen (the notification's target) lists
 * them on its "all" and "unread" tabs with the notice's title and summary, takes a notice that
 * arrives while it is open onto both lists, and its menu opens the platform's info screen, which
 * leads to the history.
 */
package com.yuntongxun.plugin.monitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.im.ImTestSession;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.core.MonitorPlatformListFragment;

@RunWith(RobolectricTestRunner.class)
public class MonitorJobTest {

    private static final String ME = "13800000001";
    private static int sent;

    /** The platform's notice, as the SDK delivers it to the app. */
    private static void notice(String title, String summary, String url) throws Exception {
        JSONObject json = new JSONObject();
        json.put("cmdID", "cmd-" + (++sent));
        json.put("contTitle", title);
        json.put("summary", summary);
        json.put("url", url);
        json.put("historyId", sent);
        ECMessage message = ECMessage.createECMessage(ECMessage.Type.TXT);
        message.setMsgId("monitor-" + sent);
        message.setFrom("rx2");
        message.setTo(ME);
        message.setSessionId("rx2");
        message.setDirection(ECMessage.Direction.RECEIVE);
        message.setMsgStatus(ECMessage.MessageStatus.RECEIVE);
        message.setMsgTime(System.currentTimeMillis() + sent);
        message.setBody(new ECTextMessageBody(summary));
        message.setUserData("customtype=350," + Base64.encodeToString(
                json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        IMChattingHelper.getInstance().OnReceivedMessage(message);
        ImTestSession.idle();
    }

    private static List<String> titles(MonitorPlatformListFragment list) {
        RecyclerView view = list.getView().findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = view.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 1; i < adapter.getItemCount(); i++) { // row 0: the load-more row
            RecyclerView.ViewHolder holder = adapter.createViewHolder(view, adapter.getItemViewType(i));
            ((RecyclerView.Adapter) adapter).onBindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.txt_primary)).getText() + "|"
                    + ((TextView) holder.itemView.findViewById(R.id.txt_content)).getText());
        }
        return titles;
    }

    private static MonitorPlatformListFragment page(MonitorMessageListActivity screen, boolean all) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonitorPlatformListFragment && f.getArguments().getBoolean("flag") == all) {
                return (MonitorPlatformListFragment) f;
            }
        }
        throw new AssertionError("no " + (all ? "all" : "unread") + " page");
    }

    @Test
    public void noticesShowOnTheMonitorScreen() throws Exception {
        ImTestSession.signIn(ME);
        notice("设备告警", "3号机房温度过高", "monitor.example/alarm/1");
        notice("巡检提醒", "今日巡检未完成", "");

        MonitorMessageListActivity screen = Robolectric.buildActivity(MonitorMessageListActivity.class).setup().get();
        ImTestSession.idle();
        MonitorPlatformListFragment unread = page(screen, false);
        List<String> expected = new ArrayList<>();
        expected.add("设备告警|3号机房温度过高");
        expected.add("巡检提醒|今日巡检未完成");
        assertEquals(expected, titles(unread));

        // A notice that arrives while the screen is open joins the list.
        notice("网络中断", "分支机构专线中断", "monitor.example/alarm/3");
        expected.add("网络中断|分支机构专线中断");
        assertEquals(expected, titles(unread));

        // The menu opens the platform's info screen, which leads to the notice history.
        shadowOf(screen).clickMenuItem(1);
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(MonitorPlatformInfoActivity.class.getName(), info.getComponent().getClassName());
        MonitorPlatformInfoActivity infoScreen = Robolectric.buildActivity(MonitorPlatformInfoActivity.class, info).setup().get();
        infoScreen.findViewById(R.id.monitor_look_history).performClick();
        assertEquals(MonitorPlatformListHistoryActivity.class.getName(),
                shadowOf(infoScreen).getNextStartedActivity().getComponent().getClassName());
    }
}
