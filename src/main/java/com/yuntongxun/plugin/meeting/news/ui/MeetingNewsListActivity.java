/*
 * Opens a screen that shows the meeting notification list: after the base activity inflates the
 * layout returned by getLayoutId, onCreate sets the action bar title and adds a new
 * MeetingNewsFragment into the meeting_news_activity container with one fragment transaction,
 * unless the container already holds one restored with the activity.
 */
package com.yuntongxun.plugin.meeting.news.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;

import app.core.MeetingNewsFragment;

public class MeetingNewsListActivity extends RongXinCompatActivity {
    @Override
    public final int getLayoutId() { return com.yuntongxun.plugin.meeting.news.R.layout.layout_meeting_news_activity; }
    /*============================初始化=============================*/
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first so the layout from getLayoutId exists before the fragment
        // is attached to its container view.
        super.onCreate(savedInstanceState);
        setActionBarTitle(com.yuntongxun.plugin.common.R.string.ytx_conference_notification);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        MeetingNewsFragment meetingNewsFragment = new MeetingNewsFragment();
        // The fragment is added only when the container holds none, so a fragment restored with
        // the activity is not covered by a second one.
        if (supportFragmentManager.findFragmentById(com.yuntongxun.plugin.meeting.news.R.id.meeting_news_activity) == null) {
            transaction.add(com.yuntongxun.plugin.meeting.news.R.id.meeting_news_activity, meetingNewsFragment);
        }
        transaction.commit();
    }
}
