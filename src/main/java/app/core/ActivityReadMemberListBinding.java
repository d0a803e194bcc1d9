/*
 * View binding of the read-members screen's layout (activity_read_member_list): the root column,
 * its tabs (unread, read), and the member list inside the load-more layout.
 */
package app.core;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.common.common.view.pulltorefreshlayout.PullRefreshLayout;

public final class ActivityReadMemberListBinding {

    private final LinearLayout rootView;
    public final RecyclerView memberList;
    public final PullRefreshLayout refreshLayout;
    public final TabLayout tabLayout;

    public ActivityReadMemberListBinding(LinearLayout rootView, RecyclerView memberList,
                                         PullRefreshLayout refreshLayout, TabLayout tabLayout) {
        this.rootView = rootView;
        this.memberList = memberList;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
