/*
 * When refresh callback a() fires, calls resetAndRefresh on the fragment's presenter, cast to
 * MomentPresenter.
 */
package app.core;

import com.yuntongxun.plugin.circle.view.refresh.CustomSwipeRefreshLayout;

public final class SwipeRefreshListener implements CustomSwipeRefreshLayout.d {
    final MomentFragment fragment;

    public SwipeRefreshListener(MomentFragment momentFragment) {
        this.fragment = momentFragment;
    }

    public void a() {
        ((MomentPresenter) MomentFragment.getPresenterForRefresh(this.fragment)).resetAndRefresh();
    }
}
