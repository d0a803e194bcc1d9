/*
 * Handles one chat row type: it builds or reuses the row view, binds a message into it and fills
 * its long-press menu. createView tags the view with a MultiTransmitViewHolder, and bindContent
 * casts to that holder, so bindContent only works on views that came from createView. Binding runs
 * through the holder first and then through the shared BaseChattingRow.bindRow with the host's
 * click listener.
 */
package app.core;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class MultiTransmitRow extends BaseChattingRow {
    public MultiTransmitRow(int i) {
        super(i);
    }

    @Override
    public final int getLayoutId() {
        return ChattingRowType.MULTI_ROW_TRANSMIT.getId();
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, View view) {
        // A recycled view is reused only when its tagged holder carries this row's type; otherwise
        // a new container is inflated, so views from other row types are never bound here.
        if (view != null && ((ChattingViewHolder) view.getTag()).getRowType() == this.mRowType) {
            return view;
        }
        ChattingItemContainer chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_multi_to, true);
        MultiTransmitViewHolder holder = new MultiTransmitViewHolder(this.mRowType);
        holder.initView(chattingItemContainer, false);
        // The holder is stored as the view's tag, which is how the reuse check and later binding
        // find it.
        chattingItemContainer.setTag(holder);
        return chattingItemContainer;
    }

    @Override
    public final void bindContent(ListPageHost listPageHost, ChattingViewHolder chattingViewHolder, RXMessage rXMessage, int i) {
        MultiTransmitViewHolder holder = (MultiTransmitViewHolder) chattingViewHolder;
        holder.bind(i, rXMessage, listPageHost);
        BaseChattingRow.bindRow(listPageHost, i, holder, rXMessage, listPageHost.getOnClickListener());
    }

    @Override
    public final boolean onCreateContextMenu(ContextMenu contextMenu, View view, RXMessage rXMessage) {
        MessageTag messageTag = (MessageTag) view.getTag();
        // Each menu item uses the message tag's position as its group and the current menu size as
        // its order, so the items are appended in sequence with ids 2, 4 and, conditionally, 5.
        contextMenu.add(messageTag.position, 2, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
        contextMenu.add(messageTag.position, 4, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
        // Revoke is offered only for own, successfully sent messages still inside the revoke window
        if (rXMessage.getStatus() == ECMessage.MessageStatus.SUCCESS && System.currentTimeMillis() - rXMessage.getCreatedTime() < AppMgr.getRevokeTimeLimit() && AppMgr.getUserId().equals(rXMessage.getSender()) && !rXMessage.isSpecialSession()) {
            contextMenu.add(messageTag.position, 5, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_revoke));
        }
        return false;
    }
}
