/*
 * Chat row for received transfer messages: it reports its row type, builds or reuses the row view,
 * and binds a message into it. buildChatView stores a TransferMessageHolder as the view's tag, and
 * bindContent later casts that holder back. bindContent fills in the amount and wires the bubble's
 * click and long-click handlers from the list host. Messages that are not text, or that
 * RedPacketUtil does not return a transfer payload for, are not bound.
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

import org.json.JSONObject;

public final class TransferReceivedRowProvider extends BaseChattingRow {
    @Override
    public final int getLayoutId() {
        return ChattingRowType.TRANSFER_ROW_RECEIVED.getId();
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, View view) {
        // Reuse the recycled view only when it already holds a holder of this row type
        if (view != null && view.getTag() != null && ((ChattingViewHolder) view.getTag()).getRowType() == this.mRowType) {
            return view;
        }
        // A fresh row inflates chatting_item_transfer_from. The holder is bound to it and set as
        // its tag, so the reuse check above can recognise the view later.
        ChattingItemContainer container = new ChattingItemContainer(layoutInflater, R.layout.chatting_item_transfer_from, false);
        TransferMessageHolder transferMessageHolder = new TransferMessageHolder(this.mRowType);
        transferMessageHolder.bindContainer(container, true);
        container.setTag(transferMessageHolder);
        return container;
    }

    @Override
    public final void bindContent(ListPageHost iListPageHost, ChattingViewHolder chattingViewHolder, RXMessage rXMessage, int i) {
        if (rXMessage.getType() == ECMessage.Type.TXT) {
            TransferMessageHolder transferMessageHolder = (TransferMessageHolder) chattingViewHolder;
            RedPacketUtil.getInstance();
            // Returns the transfer's JSON payload, or null; null skips all binding for this
            // message.
            JSONObject isTransferMessage = RedPacketUtil.isTransferMessage(rXMessage);
            if (isTransferMessage != null) {
                transferMessageHolder.getTransferAmountView().setText(isTransferMessage.optString("money_transfer_amount") + "\u5143");
                // The tag on the bubble lets the host's shared click handlers find the message and
                // its position i.
                MessageTag messageTag = MessageTag.create(rXMessage, 15, i);
                View.OnClickListener onClickListener = iListPageHost.getOnClickListener();
                transferMessageHolder.getBubble().setTag(messageTag);
                transferMessageHolder.getBubble().setOnClickListener(onClickListener);
                View.OnLongClickListener onLongClickListener = iListPageHost.getOnLongClickListener();
                transferMessageHolder.getBubble().setOnLongClickListener(onLongClickListener);
            }
        }
    }

    /**
     * Returns false and adds no menu items for this row.
     */
    @Override
    public final boolean onCreateContextMenu(ContextMenu contextMenu, View view, RXMessage rXMessage) {
        return false;
    }

    public TransferReceivedRowProvider(int i) {
        super(i);
    }
}
