/*
 * Wraps one list item's root view and caches its child views by id, so repeated lookups while
 * binding call findViewById only once per id.
 */
package com.yuntongxun.plugin.common.adapter.adapterutil;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;

public class ViewHolder extends RecyclerView.ViewHolder implements Serializable {

    protected int mPosition;
    protected Context mContext;
    private int mLayoutId;
    private SparseArray<View> mViews;
    private View mConvertView;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
        mViews = new SparseArray<View>();
    }

    public final View getConvertView() {
        return mConvertView;
    }

    /**
     * The cast is unchecked, so asking for the wrong type fails with ClassCastException at the
     * caller. An id that is not found stores null, which reads back as a miss, so it is searched
     * again next time.
     */
    public final <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
