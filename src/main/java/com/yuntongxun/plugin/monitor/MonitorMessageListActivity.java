/*
 * Shows supervision-platform messages on two tabs, each backed by its own instance of
 * MonitorPlatformListFragment. The fragments differ only in the boolean "flag" argument they are
 * built with. While the screen is resumed it is registered with MessageFilter as the monitor
 * receiver. onMessageReceived forwards each message for session "rx2" to both fragments so that
 * the two lists stay in step. The conversation for "rx2" is marked read on every resume and again
 * on destroy. The listener is cleared only in onDestroy, so it stays registered while the activity
 * is paused.
 */
package com.yuntongxun.plugin.monitor;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import app.core.ContextColors;
import app.core.ConversationDbManager;
import app.core.DoubleTapFilter;
import app.core.MessageFilter;
import app.core.MessageListener3;
import app.core.MonitorPlatformListFragment;
import app.core.TabPagerAdapter;

public class MonitorMessageListActivity extends ECSuperActivity implements MessageListener3 {
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private MonitorPlatformListFragment mMonitorPlatformListUnReadFragment;
    private MonitorPlatformListFragment mMonitorPlatformListReadFragment;
    private TabPagerAdapter mFragmentAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_activity_monitoring;
    }

    /**
     * Called through MessageFilter once onResume has registered this activity. Messages from any
     * other session are ignored.
     */
    @Override
    public final void onMessageReceived(RXMessage message) {
        // The literal is the receiver of equals, so a message whose session id is null is simply
        // skipped instead of throwing.
        if (message.getSession().equals("rx2")) {
            // The fragments are created only in onCreate; the null checks cover a message that
            // arrives before they exist.
            if (mMonitorPlatformListReadFragment != null) {
                mMonitorPlatformListReadFragment.onReceiveMainMsg(message);
            }
            if (mMonitorPlatformListUnReadFragment != null) {
                mMonitorPlatformListUnReadFragment.onReceiveMainMsg(message);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(com.yuntongxun.plugin.im.R.string.str_monitor_message);
        // Menu item 1 opens the platform info screen, which links on to the history list.
        setActionMenuItem(1, R.drawable.ytx_option_check_app_message, new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(getActivity(),MonitorPlatformInfoActivity.class));
                return true;
            }
        });

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);

        // The first child of a TabLayout is its tab strip, a LinearLayout. Enabling middle
        // dividers on it draws a vertical line between the two tabs.
        LinearLayout childAt = (LinearLayout) mTabLayout.getChildAt(0);
        childAt.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        childAt.setDividerDrawable(ContextColors.getDrawable(this, com.yuntongxun.plugin.common.R.drawable.ytx_divider_vertical));

        // Each fragment receives its own Bundle with "flag" set to true or false. This argument is
        // the only thing that separates the two lists.
        Bundle bundle1 = new Bundle();
        bundle1.putBoolean("flag",true);
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("flag",false);

        mMonitorPlatformListReadFragment = (MonitorPlatformListFragment) Fragment.instantiate(this,MonitorPlatformListFragment.class.getName(),bundle1);
        mMonitorPlatformListUnReadFragment = (MonitorPlatformListFragment) Fragment.instantiate(this,MonitorPlatformListFragment.class.getName(),bundle2);

        mFragmentAdapter = new TabPagerAdapter(this, mViewPager);
        // The order in which fragments are added sets the page order. The flag=true fragment is
        // the first page, titled monitor_all_news, and the flag=false fragment is the second,
        // titled monitor_unread_message.
        mFragmentAdapter.addFragments(mMonitorPlatformListReadFragment, mMonitorPlatformListUnReadFragment);
        mFragmentAdapter.setupWithTabLayout(new String[]{getString(R.string.monitor_all_news), getString(R.string.monitor_unread_message)}, mTabLayout);
    }

    @Override
    public final void onDestroy() {
        // Marks the "rx2" conversation read one more time on the way out, which covers messages
        // that arrived after the last resume.
        ConversationDbManager.getInstance().markRead(ConversationDbManager.getInstance().getConversationIdBySession("rx2"));
        MessageFilter.getInstance().setMonitorReceiveListener(null);
        // Removes this activity's class name from DoubleTapFilter.
        DoubleTapFilter.pop(getClass().getName());
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Looks up the conversation for session "rx2" and clears its unread state each time the
        // screen comes to the front. After that it registers this activity to receive live monitor
        // messages.
        ConversationDbManager.getInstance().markRead(ConversationDbManager.getInstance().getConversationIdBySession("rx2"));
        MessageFilter.getInstance().setMonitorReceiveListener(this);
    }
}
