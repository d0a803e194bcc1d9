/*
 * Told by the housekeeper message list (HousekeeperMessageAdapter.refreshData) whether it has
 * become empty or holds messages again.
 */
package app.core;

public interface EmptyStateHandler extends HousekeeperMessageAdapter.EmptyStateListener {
    void onEmptyStateChanged(boolean empty);
}
