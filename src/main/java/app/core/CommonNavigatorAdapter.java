/*
 * A base adapter for a pager title navigator. Subclasses supply the item count, a title view for
 * each index and one indicator, and call notifyDataSetChanged so that registered observers are
 * told to refresh.
 */
package app.core;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public abstract class CommonNavigatorAdapter {
    /**
     * DataSetObservable rejects a null observer or an observer registered twice.
     */
    private final DataSetObservable mDataSetObservable = new DataSetObservable();

    public abstract int getCount();

    /**
     * Notifies the attached observers that the underlying data has been changed
     * and any View reflecting the data set should refresh itself.
     */
    public final void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    /**
     * register an observer which will be notified when the data set changes
     */
    public final void registerObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    /**
     * unregister the related observer
     */
    public final void unregisterObserver(DataSetObserver observer) {
        // Unregistering an observer that was never registered throws IllegalStateException.
        mDataSetObservable.unregisterObserver(observer);
    }

    public abstract SimplePagerTitleView getTitleView(int index, Context context);

    /**
     * Takes no index, so it yields one indicator for the whole navigator.
     */
    public abstract LinePagerIndicator createIndicator(Context context);
}
