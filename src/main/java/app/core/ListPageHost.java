/*
 * A contract for a screen hosting an editable list, giving access to its activity, ListView,
 * adapter, edit state, and click and long-click listeners.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

public interface ListPageHost {
 
    Activity getActivity2();
    ListView getListView();
    boolean isEditing();
    BaseAdapter getAdapter2();
    View.OnLongClickListener getOnLongClickListener();
    View.OnClickListener getOnClickListener();
}
