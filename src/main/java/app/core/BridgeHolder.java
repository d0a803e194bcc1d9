/*
 * Holds a single reference to a ConfHistoryListFragment and nothing more.
 */
package app.core;

public final class BridgeHolder {
    final ConfHistoryListFragment fragment;

    public BridgeHolder(ConfHistoryListFragment fragment) {
        this.fragment = fragment;
    }
}
