/*
 * Long-press handler that forwards the holder's current adapter position to the adapter's item
 * listener.
 */
package app.core;

import android.view.View;

public final class ItemLongClickListener2 implements View.OnLongClickListener {

    final RecyclerAdapterHelper adapter;
    final ViewHolder3 viewHolder;

    public ItemLongClickListener2(RecyclerAdapterHelper itemclickadapter, ViewHolder3 viewholder) {
        this.adapter = itemclickadapter;
        this.viewHolder = viewholder;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (adapter.mOnItemClickListener != null) {
            // The position is read at press time, so it reflects moves since binding; with no
            // listener set, the press is not consumed.
            int i = viewHolder.getAdapterPosition();
            return adapter.mOnItemClickListener.onItemLongClick(i);
        } else {
            return false;
        }
    }

}
