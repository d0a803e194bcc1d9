/*
 * Base of the calendar wheel adapters: keeps the WheelView's data set observers and tells them
 * when the items changed (the wheel keeps its position) or were replaced (the wheel rebuilds from
 * the start). Past the ends of a non-cyclic wheel no filler view is shown unless a subclass
 * supplies one.
 */
package app.core;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseWheelAdapter implements ItemViewFactory {
    private List<DataSetObserver> mObservers;

    @Override
    public View getHeaderView(View convertView, ViewGroup parent) {
        return null;
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        if (mObservers == null) {
            mObservers = new LinkedList<>();
        }
        mObservers.add(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (mObservers != null) {
            mObservers.remove(observer);
        }
    }

    protected void notifyDataChangedEvent() {
        if (mObservers != null) {
            for (DataSetObserver observer : mObservers) {
                observer.onChanged();
            }
        }
    }

    protected void notifyDataInvalidatedEvent() {
        if (mObservers != null) {
            for (DataSetObserver observer : mObservers) {
                observer.onInvalidated();
            }
        }
    }
}
