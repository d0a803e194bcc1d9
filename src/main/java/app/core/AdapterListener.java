/*
 * Load-more listener of the moments feed: when the footer comes into view while more can be
 * loaded, the fragment's presenter fetches the next page (from the local store or the server).
 */
package app.core;

public final class AdapterListener implements BaseLoadMoreAdapter.OnLoadMoreListener {
    final MomentFragment fragment;

    public AdapterListener(MomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        BasePresenter presenter = MomentFragment.getPresenterForTab(fragment);
        if (presenter instanceof MomentPresenter) {
            ((MomentPresenter) presenter).loadMoreMoments();
        }
    }
}
