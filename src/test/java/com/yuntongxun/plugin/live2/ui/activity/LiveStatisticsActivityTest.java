/*
 * When a live broadcast ends, the statistics screen shows the channel's title, the broadcast's
 * start and end time with its length in whole minutes (rounded up), and the watch, watcher and
 * comment counts of the finish result the server sent; the "recorded" line shows only for a
 * recorded broadcast, and a finish result with unreadable times keeps the counts but no time line.
 */
package com.yuntongxun.plugin.live2.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.LiveFinishResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LiveStatisticsActivityTest {

    private LiveStatisticsActivity open(String start, String end, boolean recorded) {
        Gson gson = new Gson();
        Channel channel = gson.fromJson("{\"title\":\"产品发布会\"}", Channel.class);
        LiveFinishResult result = gson.fromJson("{\"pv\":128,\"uv\":37,\"comment\":9,\"duration\":2730,"
                + "\"startTime\":\"" + start + "\",\"endTime\":\"" + end + "\"}", LiveFinishResult.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveStatisticsActivity.class);
        intent.putExtra("extra_channel", channel);
        intent.putExtra("finish_result", result);
        intent.putExtra("liveRecord", recorded);
        return Robolectric.buildActivity(LiveStatisticsActivity.class, intent).setup().get();
    }

    private String text(LiveStatisticsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFinishedBroadcast() {
        LiveStatisticsActivity activity = open("2026-12-16 10:00:00", "2026-12-16 10:45:30", true);

        assertEquals("产品发布会", text(activity, R.id.ytx_live_statistics_liver_tv));
        assertEquals("10:00 - 10:45，直播46分钟", text(activity, R.id.ytx_live_statistics_live_time_tv));
        assertEquals("128", text(activity, R.id.ytx_live_statistics_watch_times_tv));
        assertEquals("37", text(activity, R.id.ytx_live_statistics_watch_num_tv));
        assertEquals("9", text(activity, R.id.ytx_live_statistics_comment_num_tv));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.static_info_tv).getVisibility());

        activity.findViewById(R.id.ytx_live_statistics_close_rl).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void unrecordedBroadcastWithUnreadableTimesKeepsTheCounts() {
        LiveStatisticsActivity activity = open("10:00", "10:45", false);

        assertEquals("", text(activity, R.id.ytx_live_statistics_live_time_tv));
        assertEquals("128", text(activity, R.id.ytx_live_statistics_watch_times_tv));
        assertEquals(View.GONE, activity.findViewById(R.id.static_info_tv).getVisibility());
    }
}
