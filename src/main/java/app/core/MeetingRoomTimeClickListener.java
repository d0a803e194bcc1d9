/*
 * A tap on a cell of a meeting-room row's time grid counts as a tap on that room's row: it goes to
 * the item click listener set on MeetingRoomAdapter (which opens the room's reservation), with the
 * row's position.
 */
package app.core;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public final class MeetingRoomTimeClickListener implements OnItemClickListener {
    final MeetingRoomAdapter adapter;
    final BaseViewHolder2 helper;

    public MeetingRoomTimeClickListener(MeetingRoomAdapter adapter, BaseViewHolder2 helper) {
        this.adapter = adapter;
        this.helper = helper;
    }

    @Override
    public void onItemClick(BaseQuickAdapter timeAdapter, View view, int position) {
        OnItemClickListener listener = MeetingRoomAdapter.getItemClickListener(adapter);
        if (listener != null) {
            listener.onItemClick(adapter, helper.itemView, helper.getAdapterPosition());
        }
    }
}
