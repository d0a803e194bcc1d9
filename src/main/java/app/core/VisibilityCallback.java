/*
 * Shows the fragment's empty-tips view when told to and otherwise hides it with GONE, so it takes
 * no layout space.
 */
package app.core;

import android.view.View;

public final class VisibilityCallback implements HousekeeperOaAdapter.OnEmptyOaMsgListener {

    public VisibilityCallback(HousekeeperFragment2 fragment) {
        this.fragment = fragment;
    }

    public final void onVisibilityChanged(boolean shouldShowEmptyTips) {
        View emptyTips = HousekeeperFragment2.getEmptyTips(fragment);
        emptyTips.setVisibility(shouldShowEmptyTips ? View.VISIBLE : View.GONE);
    }

    final HousekeeperFragment2 fragment;

}
