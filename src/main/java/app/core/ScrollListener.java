/*
 * Scrolling the moments feed closes the praise/comment popup, which would otherwise stay over a
 * row that moved away.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    final MomentFragment fragment;

    public ScrollListener(MomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            MomentFragment.dismissPopup(fragment);
        }
    }
}
