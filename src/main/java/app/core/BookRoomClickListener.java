/*
 * Click handler on a booked-room row that removes that room through the adapter's delete listener.
 * The listener must be a MultiTargetListener whose target is a YtxConfSelectedBookRoomActivity;
 * any other type makes the cast throw.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.view.activity.YtxConfSelectedBookRoomActivity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import androidx.recyclerview.widget.RecyclerView;

public final class BookRoomClickListener implements View.OnClickListener {
    final BaseViewHolder holder;
    final ConfRoomBookAdapter owner;
    final ConfRoomBookListBean item;

    public BookRoomClickListener(ConfRoomBookAdapter confRoomBookAdapter, ConfRoomBookListBean confRoomBookListBean, BaseViewHolder baseViewHolder2) {
        this.owner = confRoomBookAdapter;
        this.item = confRoomBookListBean;
        this.holder = baseViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // With no delete listener set, a click does nothing.
        if (ConfRoomBookAdapter.getDeleteBookRoomListener(this.owner) != null) {
            ConfRoomBookAdapter.DeleteBookRoomListener deleteBookRoomListener = ConfRoomBookAdapter.getDeleteBookRoomListener(this.owner);
            // The position is read at click time rather than bind time, so it accounts for rows
            // removed earlier.
            int bindingAdapterPosition = this.holder.getBindingAdapterPosition();
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            YtxConfSelectedBookRoomActivity.removeRoom((YtxConfSelectedBookRoomActivity)
                ((MultiTargetListener) deleteBookRoomListener).target, bindingAdapterPosition);
        }
    }
}
