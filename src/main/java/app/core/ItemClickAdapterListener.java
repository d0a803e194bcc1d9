/*
 * Forwards a row click to the helper's item listener, if one is set, with the holder's adapter
 * position and the clicked view.
 */
package app.core;

import android.view.View;

public final class ItemClickAdapterListener implements View.OnClickListener {
    final RecyclerAdapterHelper helper;
    final ViewHolder3 viewHolder;

    public ItemClickAdapterListener(RecyclerAdapterHelper helper, ViewHolder3 viewHolder) {
        this.helper = helper;
        this.viewHolder = viewHolder;
    }


    @Override
    public void onClick(View v) {
        if (helper.mOnItemClickListener != null) {
            // The position is read at click time, not at bind time, so a row that has moved
            // reports its current index.
            int adapterPosition = viewHolder.getAdapterPosition();
            helper.mOnItemClickListener.onItemClick(adapterPosition, v);
        }
    }

}
