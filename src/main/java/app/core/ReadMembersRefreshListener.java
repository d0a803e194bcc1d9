/*
 * On pull-to-refresh, advances the page counter of the current tab of the read-members screen (tab
 * 0 unread, tab 1 read) and then reloads the members.
 */
package app.core;

import com.yuntongxun.plugin.common.common.view.pulltorefreshlayout.PullRefreshLayout;
import com.yuntongxun.plugin.im.ui.chatting.ReadMemberList2Activity;

public final class ReadMembersRefreshListener implements PullRefreshLayout.OnRefreshListener {
    final ReadMemberList2Activity activity;

    public ReadMembersRefreshListener(ReadMemberList2Activity readMemberList2Activity) {
        this.activity = readMemberList2Activity;
    }

    @Override
    public final void onRefresh() {
        // Any other tab index changes no counter, but the reload below still runs.
        switch (this.activity.getTabIndex()) {
            case 0:
                this.activity.setUnReadPage(this.activity.getUnReadPage() + 1);
                break;
            case 1:
                this.activity.setReadPage(this.activity.getReadPage() + 1);
                break;
        }
        // Runs for every tab index, after the counter has been bumped.
        this.activity.loadMembers();
    }
}
