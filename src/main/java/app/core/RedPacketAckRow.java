/*
 * Chat row for a red-packet acknowledgement. createView inflates or reuses the received-ack layout
 * with a MoneyMessageViewHolder as its tag, and bindContent fills that holder for text messages.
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

public final class RedPacketAckRow extends BaseChattingRow {
    public RedPacketAckRow(int type) {
        super(type);
    }
    @Override
    public final int getLayoutId() {
        // The ordinal of the REDPACKE_ROW_ACK_RECEIVED row type serves as the layout id.
        return ChattingRowType.REDPACKE_ROW_ACK_RECEIVED.ordinal();
    }
    @Override
    public final View createView(LayoutInflater layoutInflater, View convertView) {
        // A recycled view is reused only when its tagged holder has this row's type; any other
        // view gets a fresh container.
        if (convertView != null && ((ChattingViewHolder) convertView.getTag()).getRowType() == this.mRowType) {
            return convertView;
        }
        ChattingItemContainer container = new ChattingItemContainer(layoutInflater, R.layout.chatting_item_redpacket_ack_from, false);
        MoneyMessageViewHolder moneyHolder = new MoneyMessageViewHolder(this.mRowType);
        moneyHolder.bindViews(container, true);
        container.setTag(moneyHolder);
        return container;
    }
    @Override
    public final void bindContent(ListPageHost adapterListHost, final ChattingViewHolder holder, RXMessage entity, int position) {
        MoneyMessageViewHolder moneyHolder = (MoneyMessageViewHolder) holder;
        // Only TXT messages are bound; other types leave the reused view's earlier content in
        // place.
        if (entity.getType() == ECMessage.Type.TXT) {
            moneyHolder.bindMoneyMessage(adapterListHost, entity);
        }
    }
    @Override
    public final boolean onCreateContextMenu(ContextMenu menu, final View v, final RXMessage msg) {
        // Returning false adds no context-menu items for this row.
        return false;
    }
}
