/*
 * Chat row for received approval messages. createView reuses a recycled view only when its tagged
 * holder has this row type; otherwise it inflates the approval layout into a ChattingItemContainer
 * tagged with a new ApproveMessageItem. bindContent fills that holder for text messages only, and
 * no context menu is offered.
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

public final class ApproveReceivedRow extends BaseChattingRow {
    public ApproveReceivedRow(int rowType) {
        super(rowType);
    }

    @Override
    public final int getLayoutId() {
        return ChattingRowType.APPROVE_ROW_RECEIVED.getId();
    }

    @Override
    public final View createView(LayoutInflater inflater, View convertView) {
        // reuse the view only when it already holds a row of this type
        if (convertView != null && convertView.getTag() != null
                && ((ChattingViewHolder)convertView.getTag()).getRowType() == this.mRowType) {
            return convertView;
        }

        ChattingItemContainer container = new ChattingItemContainer(inflater, R.layout.ytx_chatting_item_approve_from, false);
        ApproveMessageItem item = new ApproveMessageItem(this.mRowType);
        item.initChattingViews(container, true);
        // Tagging the container lets later createView calls recognise it, and the tag is the
        // holder that bindContent receives.
        container.setTag(item);
        return container;
    }

    @Override
    public final void bindContent(ListPageHost host, ChattingViewHolder holder, RXMessage message, int position) {
        // Messages of any other type leave the holder's previous content in place.
        if (message.getType() == ECMessage.Type.TXT) {
            ApproveMessageItem item = (ApproveMessageItem)holder;
            item.bindApproveMessage(position, message, host);
        }

    }

    @Override
    public final boolean onCreateContextMenu(ContextMenu menu, View view, RXMessage message) {
        // Returning false adds no menu items for this row.
        return false;
    }
}
