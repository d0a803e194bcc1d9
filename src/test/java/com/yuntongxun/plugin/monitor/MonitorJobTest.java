/*
 * J30 monitor: the supervision platform sends its notices as IM messages from account "rx2"
 * (the notice as Base64 JSON after "customtype=350," in the message's user data). Sent by the
 * platform's account through the engine stand-in before the user logs in, the notice's
 * conversation shows in the messages tab; a tap on it opens the monitor screen, which lists the
 * notices on its "unread" tab with their title and summary, and its menu opens the platform's
 * info screen, which leads to the history: the notices the server holds that the phone doesn't
 * (deleted there), newest first.
 */
package com.yuntongxun.plugin.monitor;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.idle;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.MonitorPlatformListFragment;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class MonitorJobTest {

    private static int sent;

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    /** The platform (account rx2) sends its notice to the user. */
    private static void notice(String title, String summary, String url) throws Exception {
        JSONObject json = new JSONObject();
        json.put("cmdID", "cmd-" + (++sent));
        json.put("contTitle", title);
        json.put("summary", summary);
        json.put("url", url);
        json.put("historyId", sent);
        LoopbackSender.sendWithUserData("rx2", ME, "customtype=350," + Base64.encodeToString(
                json.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), summary);
    }

    private static List<String> titles(RecyclerView view) {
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
        LoopbackSdk.useFreshServer();
        notice("设备告警", "3号机房温度过高", "monitor.example/alarm/1");
        notice("巡检提醒", "今日巡检未完成", "");
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());

        // The messages tab shows the platform's conversation; a tap opens the monitor screen.
        ListView conversations = (ListView) view(main, "main_chatting_lv");
        waitFor("no monitor conversation", () -> layout(main) && findText(conversations, "监控消息") != null);
        View row = findText(conversations, "监控消息");
        while (row.getParent() != conversations) {
            row = (View) row.getParent();
        }
        int position = conversations.getPositionForView(row);
        conversations.performItemClick(row, position, conversations.getItemIdAtPosition(position));
        idle();
        Intent opened = nextStarted();
        assertEquals(MonitorMessageListActivity.class.getName(), opened.getComponent().getClassName());
        MonitorMessageListActivity screen = Robolectric.buildActivity(MonitorMessageListActivity.class, opened).setup().get();
        idle();
        List<String> expected = new ArrayList<>();
        expected.add("设备告警|3号机房温度过高");
        expected.add("巡检提醒|今日巡检未完成");
        RecyclerView unread = page(screen, false).getView().findViewById(R.id.recyclerView);
        assertEquals(expected, titles(unread));

        // The user deletes them from the phone (long press, 删除); the platform keeps them.
        for (int i = 0; i < 2; i++) {
            layout(screen);
            unread.getChildAt(1).performLongClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
            idle();
        }
        assertEquals(0, titles(unread).size());

        // The menu opens the platform's info screen, which leads to the notice history.
        shadowOf(screen).clickMenuItem(1);
        Intent info = shadowOf(screen).getNextStartedActivity();
        assertEquals(MonitorPlatformInfoActivity.class.getName(), info.getComponent().getClassName());
        MonitorPlatformInfoActivity infoScreen = Robolectric.buildActivity(MonitorPlatformInfoActivity.class, info).setup().get();
        infoScreen.findViewById(R.id.monitor_look_history).performClick();
        Intent history = shadowOf(infoScreen).getNextStartedActivity();
        assertEquals(MonitorPlatformListHistoryActivity.class.getName(), history.getComponent().getClassName());

        // The history, from the server, lists the notices the platform sent and the phone no longer
        // holds (those it holds are not repeated), newest first.
        RecyclerView rows = Robolectric.buildActivity(MonitorPlatformListHistoryActivity.class, history).setup().get()
                .findViewById(R.id.recyclerView);
        waitFor("no history", () -> rows.getAdapter().getItemCount() == 3);
        Collections.reverse(expected);
        assertEquals(expected, titles(rows));
    }
}
