/*
 * Renders one chat row type. It builds or reuses the item view, binds a message through a
 * TransmitViewHolder and the shared BaseChattingRow.bindRow, and builds the long-press menu. The
 * holder cast in bindContent holds only for views created here.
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

public final class TransmitDescriptionRow extends BaseChattingRow {

    public TransmitDescriptionRow(int rowType) {
        super(rowType);
    }

    @Override
    public final int getLayoutId() {
        // The row type's ordinal is returned as the layout id.
        return ChattingRowType.DESCRIPTION_ROW_TRANSMIT.ordinal();
    }

    @Override
    public final View createView(LayoutInflater inflater, View convertView) {
        // A recycled view is reused only when the holder in its tag has this row's type; otherwise
        // a new container is built.
        if (convertView != null) {
            ChattingViewHolder holder = (ChattingViewHolder) convertView.getTag();
            if (holder.getRowType() == mRowType) {
                return convertView;
            }
        }
        ChattingItemContainer itemContainer = new ChattingItemContainer(inflater, com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_to, true);
        TransmitViewHolder holder = new TransmitViewHolder(mRowType);
        holder.init(itemContainer, false);
        // The holder is stored in the tag so a later createView call can check its row type.
        itemContainer.setTag(holder);
        return itemContainer;
    }

    @Override
    public final void bindContent(ListPageHost page, ChattingViewHolder holder, RXMessage imMessage, int position) {
        TransmitViewHolder suHolder = (TransmitViewHolder) holder;
        suHolder.bind(position, imMessage, page);
        BaseChattingRow.bindRow(page, position, suHolder, imMessage, page.getOnClickListener());
    }

    @Override
    public final boolean onCreateContextMenu(ContextMenu contextMenu, View v, RXMessage imMessage) {
        MessageTag tag = (MessageTag) v.getTag();
        // Items are grouped under the message position from the view's tag and appended in call
        // order through contextMenu.size(); the numeric ids identify each chosen action.
        contextMenu.add(tag.position, 13, contextMenu.size(), v.getContext().getString(com.yuntongxun.plugin.common.R.string.app_translate));
        contextMenu.add(tag.position, 1, contextMenu.size(), v.getContext().getString(com.yuntongxun.plugin.common.R.string.app_copy));
        contextMenu.add(tag.position, 2, contextMenu.size(), v.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
        contextMenu.add(tag.position, 4, contextMenu.size(), v.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
        ECMessage.MessageStatus status = imMessage.getStatus();
        // Revoke is offered only for a successfully sent message outside a special session, and
        // only while its age in milliseconds since creation is below AppMgr.getRevokeTime().
        if (status == ECMessage.MessageStatus.SUCCESS && (System.currentTimeMillis() - imMessage.getCreatedTime() < AppMgr.getRevokeTime()) && !imMessage.isSpecialSession()) {
            contextMenu.add(tag.position, 5, contextMenu.size(), v.getContext().getString(com.yuntongxun.plugin.common.R.string.app_revoke));
        }
        return false;
    }
}
