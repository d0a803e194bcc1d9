/*
 * Job J27, meeting news from the start: a colleague (a second JVM on the engine stand-in) books a
 * meeting for tomorrow with the logged-in user; the notice makes the meeting notices' conversation
 * ("rx5") on the messages tab, whose row is drawn with its icon, and tapping it opens the notices'
 * list (MeetingNewsListActivity), which shows the booked meeting and marks it read.
 */
package com.yuntongxun.plugin.meeting.news;

import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.conference.conf.LoopbackConfMember;
import com.yuntongxun.plugin.im.ImJobsTest;
import com.yuntongxun.plugin.meeting.news.ui.MeetingNewsListActivity;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import app.core.DbManager;
import app.core.MeetingNewsInfo;
import server.BusinessServer;

@RunWith(RobolectricTestRunner.class)
public class MeetingNewsTest {

    private Process peer;

    @After
    public void stop() {
        if (peer != null) {
            peer.destroy();
        }
        BusinessServer.stop();
    }

    @Test
    public void bookedMeetingNoticeOpensFromItsConversation() throws Exception {
        File server = LoopbackSdk.useFreshServer();
        Activity main = ShellJobs.startLoggedIn(BusinessServer.start());
        peer = LoopbackSdk.startDevice(server, LoopbackConfMember.class.getName(), "13800000002", "book", "weekly", ShellJobs.ME);
        assertNotNull(LoopbackSdk.lineStarting(new BufferedReader(new InputStreamReader(peer.getInputStream())), "BOOKED "));

        ListView list = (ListView) view(main, "main_chatting_lv");
        waitFor("no meeting notices' conversation", () -> layout(main) && list.getAdapter() != null
                && ImJobsTest.rows(list).containsKey("rx5"));
        assertEquals(1, DbManager.getInstance().getMeetingUnreadCount());
        list.getOnItemClickListener().onItemClick(list, null, ImJobsTest.position(list, "rx5") + list.getHeaderViewsCount(), 0);
        Intent open = nextStarted();
        assertEquals(MeetingNewsListActivity.class.getName(), open.getComponent().getClassName());

        MeetingNewsListActivity screen = Robolectric.buildActivity(MeetingNewsListActivity.class, open).setup().get();
        ListView notices = screen.findViewById(R.id.ytx_list);
        waitFor("the notice is not listed", () -> notices.getAdapter() != null && notices.getAdapter().getCount() == 1);
        assertEquals("weekly", ((MeetingNewsInfo) notices.getAdapter().getItem(0)).getConfName());
        assertEquals(0, DbManager.getInstance().getMeetingUnreadCount());
    }
}
