/*
 * Filter that builds suggestion cursors for its adapter. performFiltering runs the query with the
 * current text on the filter's worker thread, and publishResults hands a new cursor back to the
 * adapter. No query runs while the adapter's view q or its window is not visible, and a
 * RuntimeException from the query is logged and treated as no results.
 */
package app.core;

import android.database.Cursor;
import android.util.Log;
import android.view.View;
import android.widget.Filter;

public final class SuggestionFilter extends Filter {
    public tj0 adapter;

    @Override
    public final CharSequence convertResultToString(Object obj) {
        return ((nn4) this.adapter).d((Cursor) obj);
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        Cursor cursor;
        nn4 suggestions = (nn4) this.adapter;
        View view = suggestions.q;
        // Null input is queried as the empty string.
        String query = "";
        if (charSequence != null) {
            query = charSequence.toString();
        }
        if (view.getVisibility() != 0 || view.getWindowVisibility() != 0) {
            cursor = null;
        } else {
            try {
                cursor = suggestions.h(suggestions.r, query);
                if (cursor != null) {
                    // Reading the count here makes the cursor do its work on the worker thread, so
                    // a RuntimeException from it is caught below.
                    cursor.getCount();
                }
            } catch (RuntimeException e) {
                Log.w("SuggestionsAdapter", "Search suggestions query threw an exception.", e);
                cursor = null;
            }
        }
        FilterResults filterResults = new FilterResults();
        if (cursor != null) {
            filterResults.count = cursor.getCount();
            filterResults.values = cursor;
        } else {
            filterResults.count = 0;
            filterResults.values = null;
        }
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        tj0 owner = this.adapter;
        Cursor cursor = owner.f;
        Object obj = filterResults.values;
        // The adapter is updated only with a non-null cursor that differs from its current cursor
        // f, so empty results leave the old cursor in place.
        if (obj != null && obj != cursor) {
            ((nn4) owner).b((Cursor) obj);
        }
    }
}
