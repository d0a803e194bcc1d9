/*
 * Turns a click on a list row into a click on the adapter at the matching data position.
 */
package app.core;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ItemClickListener3 implements View.OnClickListener {
    public final BaseListAdapter2 adapter;
    public final BaseViewHolder holder;

    public ItemClickListener3(BaseListAdapter2 this$0, BaseViewHolder baseViewHolder) {
        this.adapter = this$0;
        this.holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        int position = this.holder.getAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, seen while a row is being removed or not yet laid out,
        // and such clicks are dropped. Otherwise, with a header layout, adapter position 3 is
        // reported as data position 2.
        if (position == -1) {
            return;
        }
        // skip the header row when computing the data position
        // (what the adapter's own setOnItemClick does: tell its item click listener, if any)
        com.chad.library.adapter.base.listener.OnItemClickListener listener = this.adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(this.adapter, v, position - (this.adapter.hasHeaderLayout() ? 1 : 0));
        }
    }
}
