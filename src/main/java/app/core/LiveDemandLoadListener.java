/*
 * Ties a page request of recorded lives (DemandMediaLoadCallback) to the LiveDemandFragment that
 * asked for it; the callback reaches the fragment's list, adapter and empty views through it.
 */
package app.core;

public final class LiveDemandLoadListener implements LiveUrlFetcher.LiveErrorListener {
    final LiveDemandFragment fragment;

    public LiveDemandLoadListener(LiveDemandFragment fragment) {
        this.fragment = fragment;
    }
}
