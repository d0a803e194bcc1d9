/*
 * Asks a LiveDemandFragment for its next page of recorded lives when the list's load-more row
 * comes into view while more can be loaded.
 */
package app.core;

public final class DemandLoadMoreListener implements BaseLoadMoreAdapter.LoadMoreListener {
    final LiveDemandFragment fragment;

    public DemandLoadMoreListener(LiveDemandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResultsUpdated() {
        Logger6.logDebugTagged(LiveDemandFragment.getLogTag(), "onLoadMoreRequested");
        fragment.loadData();
    }
}
