/*
 * A base for list adapters: subclasses set mContext, mData and layoutId and fill each row in
 * bindItem. A null data list counts as an empty list. Each item's id equals its position.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mData;
    protected LayoutInflater inflater;
    protected int layoutId;

    @Override
    public final int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public final T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // ViewHolder2.get receives the recycled convertView and layoutId, and bindItem then fills
        // the holder for this position.
        ViewHolder2 viewHolder = ViewHolder2.get(mContext, position, convertView, parent, layoutId);
        bindItem(viewHolder, position);
        return viewHolder.getConvertView();
    }

    public abstract void bindItem(ViewHolder2 holder, int position);

}
