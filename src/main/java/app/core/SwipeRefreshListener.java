/*
 * When a pull starts a refresh (onRefresh), calls resetAndRefresh on the fragment's presenter,
 * cast to MomentPresenter.
 */
package app.core;

import com.yuntongxun.plugin.circle.view.refresh.CustomSwipeRefreshLayout;

public final class SwipeRefreshListener implements CustomSwipeRefreshLayout.OnRefreshListener {
    final MomentFragment fragment;

    public SwipeRefreshListener(MomentFragment momentFragment) {
        this.fragment = momentFragment;
    }

    @Override
    public void onRefresh() {
        ((MomentPresenter) MomentFragment.getPresenterForRefresh(this.fragment)).resetAndRefresh();
    }
}
