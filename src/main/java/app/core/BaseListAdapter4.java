/*
 * Base adapter whose wrapView always returns null and which keeps DataSetObservers in a LinkedList
 * created on first registration. Registering an observer twice adds it twice, and unregistering
 * removes only one copy. Unregistering before any registration does nothing.
 */
package app.core;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseListAdapter4 implements ViewFactory2 {
    private List<DataSetObserver> datasetObservers;

    @Override // app.core.ViewFactory2
    public View wrapView(View view, ViewGroup viewGroup) {
        return null;
    }

    public final void registerDataSetObserver(DataSetObserver dataSetObserver) {
        if (this.datasetObservers == null) {
            this.datasetObservers = new LinkedList();
        }
        this.datasetObservers.add(dataSetObserver);
    }

    public final void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        List<DataSetObserver> list = this.datasetObservers;
        if (list != null) {
            list.remove(dataSetObserver);
        }
    }
}
