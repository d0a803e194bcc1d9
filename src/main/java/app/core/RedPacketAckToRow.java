/*
 * Chat list row for red-packet acknowledgement messages. It reuses a recycled view only when its
 * holder has this row type; otherwise it inflates the dedicated layout with a
 * MoneyMessageViewHolder as tag. Binding hides the read-status view and fills the money content
 * for text messages only.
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

public final class RedPacketAckToRow extends BaseChattingRow {
    @Override
    public final int getLayoutId() {
        // The value returned is the ordinal of REDPACKE_ROW_ACK_TO.
        int mRowType =ChattingRowType.REDPACKE_ROW_ACK_TO.ordinal();;
        return mRowType;
    }

    @Override
    public final void bindContent(ListPageHost chattingListViewHost, ChattingViewHolder chattingItemHolder, RXMessage msgInfo, int pos) {
        MoneyMessageViewHolder msgHolder = (MoneyMessageViewHolder) chattingItemHolder;
        View readImg = msgHolder.getReadStatusView();
        // The read-status view is hidden for every message in this row, whatever its type.
        readImg.setVisibility(View.GONE);
        if(msgInfo.getType() == ECMessage.Type.TXT){
            ((MoneyMessageViewHolder)chattingItemHolder).bindMoneyMessage(chattingListViewHost, msgInfo);
        }
    }

    @Override
    public final View createView(LayoutInflater layoutinflater, View view) {

        // The check assumes every recycled view carries a ChattingViewHolder tag.
        if(view != null && ((ChattingViewHolder)view.getTag()).getRowType() == mRowType) {
            return view;
        }

        ChattingItemContainer container = new ChattingItemContainer(layoutinflater, R.layout.chatting_item_redpacket_ack_to, true);
        MoneyMessageViewHolder chattingItemHolder =  new MoneyMessageViewHolder(mRowType);
        chattingItemHolder.bindViews(container, false);
        // Storing the holder as the tag is what lets the recycle check above recognise this view
        // next time.
        container.setTag(chattingItemHolder);
        return container;
    }

    /**
     * Returns false without adding anything to the menu.
     */
    @Override public final boolean onCreateContextMenu(ContextMenu menu, View view, RXMessage msgInfo) {
        return false;
    }



	 public RedPacketAckToRow(int rowType) {
        super(rowType);
    }
}
