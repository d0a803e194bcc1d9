/*
 * Shows the housekeeper screen's "no messages" tip while its list is empty and hides it once
 * messages are there.
 */
package app.core;

import android.view.View;

public final class HousekeeperEmptyStateListener implements EmptyStateHandler {
    final HousekeeperFragment fragment;

    public HousekeeperEmptyStateListener(HousekeeperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEmptyStateChanged(boolean empty) {
        if (HousekeeperFragment.getEmptyTips(fragment) != null) {
            HousekeeperFragment.getEmptyTips(fragment).setVisibility(empty ? View.VISIBLE : View.GONE);
        }
    }
}
