/*
 * Links the swipe-to-refresh gesture to the home live fragment, so the live list is reloaded each
 * time the user pulls down.
 */
package app.core;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final HomeLiveFragment fragment;

    public RefreshListener(final HomeLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        fragment.reloadLiveList();
    }
}
