/*
 * Keeps the sticky month header of the month table calendar's week list in step with the list:
 * while it scrolls, the header shows the month ("N月", the rows' content description) of the
 * first visible week row.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CalendarScrollListener extends RecyclerView.OnScrollListener {
    final CalendarFragment fragment;

    public CalendarScrollListener(CalendarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        TextView header = CalendarFragment.getTvStickyHeaderView(fragment);
        View first = recyclerView.getChildAt(0);
        if (header != null && first != null && first.getContentDescription() != null) {
            header.setText(first.getContentDescription());
        }
    }
}
