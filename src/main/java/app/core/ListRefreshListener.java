/*
 * Pull-to-refresh listener that BaseListFragment2 would give its CCPPullToRefreshListView when
 * pulling is enabled (it never is: the fragment keeps pulling off), bound to that fragment.
 */
package app.core;

import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshBase;

public final class ListRefreshListener implements CCPPullToRefreshBase.RefreshListener {
    final BaseListFragment2 fragment;

    public ListRefreshListener(BaseListFragment2 fragment) {
        this.fragment = fragment;
    }
}
