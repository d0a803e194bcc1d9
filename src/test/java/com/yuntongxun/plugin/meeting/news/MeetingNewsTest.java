/*
 * Job J27, meeting news: the app opens the user's database as its start does (SampleThirdStartup's
 * table set) and sets up the conference plugin, a conference notice reaches the conference listener the app gives the SDK
 * (MeetingCallback2: someone booked a meeting with the user), it is stored unread, and the
 * meeting notices screen (MeetingNewsListActivity) lists it and marks it read.
 */
package com.yuntongxun.plugin.meeting.news;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.yuntongxun.ecsdk.conference.ECConferenceCreateNotification;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.meeting.news.ui.MeetingNewsListActivity;
import com.yuntongxun.rongxin.lite.impl.ConfImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.CircleDbSchema;
import app.core.ConferenceConfig;
import app.core.ConferenceManager;
import app.core.ConferenceShareHelper;
import app.core.ContactDbMigration;
import app.core.ConversationDbMigration;
import app.core.DaoHelper;
import app.core.DbManager;
import app.core.EmojiTableHelper;
import app.core.FavoriteMigration;
import app.core.GroupDbMigration;
import app.core.ImDbMigration;
import app.core.MeetingCallback2;
import app.core.MeetingNewsInfo;
import app.core.MeetingNewsMigration;
import app.core.MiniAppMigration;
import app.core.RXDatabaseUpgrader;

@RunWith(RobolectricTestRunner.class)
public class MeetingNewsTest {

    @Test
    public void bookedMeetingNoticeIsListedAndRead() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PluginUser user = new PluginUser();
        user.setUserId("13800000001");
        AppMgr.setCurrentUser(user);
        DaoHelper.initListeners(new ImDbMigration(), new RXDatabaseUpgrader(), new ContactDbMigration(),
                new GroupDbMigration(), new CircleDbSchema(), new ConversationDbMigration(), new FavoriteMigration(),
                new MiniAppMigration(), new MeetingNewsMigration(), new EmojiTableHelper());
        DaoHelper.initDatabase(app);
        // The conference plugin's listeners, as the app's start sets them (SampleFourthStartup).
        ConferenceConfig.Builder conference = new ConferenceConfig.Builder(app);
        conference.setOnCallingListener(ConfImpl.getInstance());
        conference.setOnReceiveConfNotifyListener(ConfImpl.getInstance());
        conference.setOnConfInviteListener(ConfImpl.getInstance());
        conference.setOnConfShareListener(ConferenceShareHelper.getInstance());
        conference.setOnLandscapeOrPortraitListener(ConfImpl.getInstance());
        conference.setOnGetMemberListener(ConfImpl.getInstance());
        conference.setOnConferBindViewListener(ConfImpl.getInstance());
        conference.setOnNetWorkRequestInfoListener(ConfImpl.getInstance());
        ConferenceManager.getInstance().setupListeners(conference.build());

        // The server's push as the SDK reads it (UICallBackHandler.logicConferenceCreate) and hands
        // it to the app's listener.
        ECConferenceCreateNotification notice = JSON.parseObject("{\"confId\":\"70000001\",\"confName\":\"weekly\","
                + "\"creatorName\":\"Li Lei\",\"sendTime\":\"2026-12-16 10:00:00\"}", ECConferenceCreateNotification.class);
        MeetingCallback2.getMeetingCallback().onReceiveConferenceCreateNotification(notice);
        assertEquals(1, DbManager.getInstance().getMeetingUnreadCount());

        MeetingNewsListActivity screen = Robolectric.buildActivity(MeetingNewsListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = screen.findViewById(R.id.ytx_list);
        assertEquals(1, list.getAdapter().getCount());
        MeetingNewsInfo shown = (MeetingNewsInfo) list.getAdapter().getItem(0);
        assertEquals("weekly", shown.getConfName());
        assertEquals(Integer.valueOf(3), shown.getType());
        assertEquals(0, DbManager.getInstance().getMeetingUnreadCount());
    }
}
