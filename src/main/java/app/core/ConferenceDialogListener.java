/*
 * Error listener for live URL fetching that keeps a reference to its on-demand live fragment.
 */
package app.core;

public final class ConferenceDialogListener implements LiveUrlFetcher.LiveErrorListener {
    final LiveDemandFragment fragment;

    public ConferenceDialogListener(LiveDemandFragment fragment) {
        this.fragment = fragment;
    }
}
