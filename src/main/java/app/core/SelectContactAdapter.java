/*
 * Base list adapter of the contact pickers. A subclass says how many rows there are and builds
 * the row item for a position (createDataItem); this class keeps the built items, lets each item
 * draw itself through its renderer, and gives the renderer the picker's state of the row: fixed,
 * picked, or picked through its department.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.HashMap;
import java.util.Map;

public abstract class SelectContactAdapter extends BaseAdapter {

    /** Row kinds the list distinguishes; an item's viewType is one of 0 .. VIEW_TYPES - 1. */
    static final int VIEW_TYPES = 8;

    protected final AdapterHost mBindListener;
    private boolean mMultiSelect;
    private final Map<Integer, SelectableItem> mItems = new HashMap<>();

    public SelectContactAdapter(AdapterHost host, boolean multiSelect) {
        this.mBindListener = host;
        this.mMultiSelect = multiSelect;
    }

    /** Builds the row item of a position, or null when the position has none. */
    public abstract SelectableItem createDataItem(int position);

    public boolean isMultiSelect() {
        return mMultiSelect;
    }

    /** Switches single/multiple choice; the rows are built again to show or hide their boxes. */
    public void setMultiSelect(boolean multiSelect) {
        mMultiSelect = multiSelect;
        clearCache();
        notifyDataSetChanged();
    }

    /** The row item of a position, built and filled on first use. */
    public SelectableItem getContactItem(int position) {
        if (position < 0 || position >= getCount()) {
            return null;
        }
        SelectableItem item = mItems.get(position);
        if (item == null) {
            item = createDataItem(position);
            if (item == null) {
                return null;
            }
            item.isMultiSelect = mMultiSelect;
            mItems.put(position, item);
        }
        if (!item.init) {
            item.refresh();
            item.init = true;
        }
        return item;
    }

    /** Forgets the built rows, e.g. after the data behind them changed. */
    public void clearCache() {
        mItems.clear();
    }

    /** A row's own reaction to a tap; true when it handled the tap (none does by default). */
    public boolean onItemClick(int position) {
        return false;
    }

    /** Releases what the adapter holds when the screen closes. */
    public void finish() {
        clearCache();
    }

    @Override
    public Object getItem(int position) {
        return getContactItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPES;
    }

    @Override
    public int getItemViewType(int position) {
        SelectableItem item = getContactItem(position);
        if (item == null) {
            return 0;
        }
        return Math.max(0, Math.min(VIEW_TYPES - 1, item.viewType));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableItem item = getContactItem(position);
        if (item == null) {
            return convertView != null ? convertView : new View(parent.getContext());
        }
        SelectableItem.ItemRenderer renderer = item.createRenderer();
        View view = convertView;
        if (view == null || !(view.getTag() instanceof SelectableItem.ItemViewHolder)) {
            view = renderer.createView(mBindListener.getActivity(), parent);
        }
        renderer.bindView(mBindListener.getActivity(), (SelectableItem.ItemViewHolder) view.getTag(), item,
                mBindListener.isAlwaysSelect(item), mBindListener.isAlreadySelect(item), mBindListener.isAlreadyDepSelect(item));
        return view;
    }
}
