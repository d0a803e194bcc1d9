/*
 * Keeps the sticky letter headers of a list in step with its data: when the adapter's data
 * changes, the headers measured so far are dropped and built again on the next draw.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

public final class DecorationDataObserver extends RecyclerView.AdapterDataObserver {
    final StickyHeaderDecoration decoration;

    public DecorationDataObserver(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        decoration.headerRects.clear();
        decoration.headerViewFactory.headerCache.clear();
    }
}
