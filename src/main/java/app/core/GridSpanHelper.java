/*
 * Runs the adapter's attach step and, for grid layouts, installs a span size lookup that asks the
 * callback for each position. The callback is also handed the manager and the previous lookup so
 * it can fall back to the old sizes.
 */
package app.core;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpanHelper {

    public static void applySpanSizeLookup(RecyclerView.Adapter adapter, RecyclerView view, final SpanSizeCallback callback) {
        adapter.onAttachedToRecyclerView(view);
        RecyclerView.LayoutManager theListener = view.getLayoutManager();
        // Layout managers other than GridLayoutManager are left unchanged.
        if(theListener instanceof GridLayoutManager)
        {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager)theListener;
            // The existing lookup is captured before being replaced, so the callback can still
            // delegate to it.
            final GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public final int getSpanSize(int i) {
                    return callback.resolveSpanSize(gridLayoutManager, spanSizeLookup, i);
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    public interface SpanSizeCallback {
        public int resolveSpanSize(GridLayoutManager gridLayoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup, int i);
    }

}
