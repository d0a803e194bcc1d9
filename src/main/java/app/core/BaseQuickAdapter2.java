/*
 * Single-layout list adapter of the app, on the served BaseQuickAdapter: rows are BaseViewHolder2
 * holders, and it keeps the calls the app's screens make on their adapters: bindToRecyclerView
 * attaches it to a list, getEmptyView gives the empty-view container (null while none is set),
 * setNewData replaces the data.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public abstract class BaseQuickAdapter2 extends BaseQuickAdapter<Object, BaseViewHolder2> {

    public BaseQuickAdapter2(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public BaseQuickAdapter2(int layoutResId) {
        super(layoutResId, null);
    }

    @Override
    protected BaseViewHolder2 createBaseViewHolder(View view) {
        return new BaseViewHolder2(view);
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
    }

    public View getEmptyView() {
        return getEmptyLayout();
    }

    /** A null list leaves the adapter empty. */
    public void setNewData(List data) {
        setNewInstance(data);
    }
}
