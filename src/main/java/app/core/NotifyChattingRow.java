/*
 * Chat list row type for call notification messages. createView reuses a recycled view only when
 * its tagged holder has this row's type; otherwise it inflates the notify layout and tags it with
 * a new CallNotifyViewHolder. bindContent then gives that holder text or command messages to
 * display.
 */
package app.core;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class NotifyChattingRow extends BaseChattingRow {
    public NotifyChattingRow(int i) {
        super(i);
    }

    @Override
    public final int getLayoutId() {
        // The layout id comes from the h() value of ChattingRowType.VOIP_VIDEO_CALL_ROW_TRANSMIT.
        return ChattingRowType.VOIP_VIDEO_CALL_ROW_TRANSMIT.getId();
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, View view) {
        ChattingViewHolder existingHolder;
        if (view != null) {
            // A non-null recycled view must carry a ChattingViewHolder tag; a null tag would throw
            // here.
            existingHolder = (ChattingViewHolder)view.getTag();
            if (existingHolder.getRowType() == this.mRowType) {
                return view;
            }
        }

        ChattingItemContainer container = new ChattingItemContainer(layoutInflater, R.layout.ytx_chatting_item_notify_to, false);
        // The holder type built here is what bindContent later casts to, so the two must stay in
        // step.
        CallNotifyViewHolder holder = new CallNotifyViewHolder(super.mRowType);
        holder.initViews(container, false);
        container.setTag(holder);
        return container;
    }

    @Override
    public final void bindContent(ListPageHost listPageHost, ChattingViewHolder chattingViewHolder, RXMessage rxMessage, int pos) {
        // Messages of other types are left unbound, and the holder keeps whatever it showed
        // before.
        if (rxMessage.getType() == ECMessage.Type.TXT || rxMessage.getType() == ECMessage.Type.CMD) {
            CallNotifyViewHolder holder = (CallNotifyViewHolder)chattingViewHolder;
            holder.bindMessage(pos, rxMessage, listPageHost);
        }
    }

    @Override
    public final boolean onCreateContextMenu(ContextMenu menu, View view, RXMessage message) {
       // Returning false adds no context menu entries for these rows.
       return false;
    }
}
