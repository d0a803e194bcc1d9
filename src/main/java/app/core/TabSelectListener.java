/*
 * Responds to tab selection in ReadMemberList2Activity. It records the newly selected tab position
 * and shows that tab's list in the adapter. It then loads members unless that tab has loaded, and
 * always refreshes the load-more state last. Unselect and reselect events are ignored.
 */
package app.core;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.im.ui.chatting.ReadMemberList2Activity;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    final ReadMemberList2Activity readMemberList;

    public TabSelectListener(final ReadMemberList2Activity readMemberList) {
        this.readMemberList = readMemberList;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab pos) {
        ReadMemberList2Activity activity = this.readMemberList;
        activity.setTabIndex(pos.getPosition());
        activity.getMReadMemberListAdapter().setDataList(activity.getCurrentList());
        if (!activity.isCurrentLoaded()) {
            activity.loadMembers();
        }

        activity.refreshLoadMoreState();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab pos) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab pos) {
    }
}
