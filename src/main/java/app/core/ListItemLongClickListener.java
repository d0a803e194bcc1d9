/*
 * Long-pressing a file history entry opens that entry's item menu.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

public final class ListItemLongClickListener implements
        AdapterView.OnItemLongClickListener {

    final FileHistoryFragment fragment;

    public ListItemLongClickListener(FileHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView adapterView, View view, int i, long l) {
        FileHistoryFragment fragment = this.fragment;
        FileHistoryFragment.showItemMenu(fragment, FileHistoryFragment.getAdapter(fragment).getItem(i));
        // Returning true marks the long press as consumed.
        return true;
    }
}
