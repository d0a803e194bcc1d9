/*
 * Chat-list row type for approval messages. createView reuses a recycled view only when that
 * view's holder reports this row type. Otherwise, or when there is no recycled view, it inflates a
 * ChattingItemContainer from the approve layout and builds an ApproveMessageItem for this row
 * type. That item is stored as the view's tag. bindContent fills the tag for text messages only,
 * and no context menu entries are added.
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

public final class ApproveRowType extends BaseChattingRow {

    public ApproveRowType(int mRowType) {
        super(mRowType);
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView) {
        View view;
        if (convertView != null) {
            // The recycled view's tag must be a ChattingViewHolder, or this cast throws. A holder
            // of a different row type means the view has another layout, so a new container is
            // built instead.
            ChattingViewHolder holder = (ChattingViewHolder) convertView.getTag();
            if (holder.getRowType() != mRowType) {
                ChattingItemContainer container = new ChattingItemContainer(inflater,
                        R.layout.ytx_chatting_item_approve_to, true);
                ApproveMessageItem approveMessageItem = new ApproveMessageItem(mRowType);
                approveMessageItem.initChattingViews(container, true);
                container.setTag(approveMessageItem);
                view = container;
            } else {
                view = convertView;
            }
        } else {
            ChattingItemContainer container = new ChattingItemContainer(inflater,
                    R.layout.ytx_chatting_item_approve_to, true);
            ApproveMessageItem approveMessageItem = new ApproveMessageItem(mRowType);
            approveMessageItem.initChattingViews(container, true);
            // The item stored as the tag here is the holder that bindContent later casts to
            // ApproveMessageItem.
            container.setTag(approveMessageItem);
            view = container;
        }

        return view;
    }

    @Override
    public int getLayoutId() {
        return ChattingRowType.APPROVE_ROW_TO.getId();
    }

    @Override
    public void bindContent(ListPageHost pageHost, ChattingViewHolder holder, RXMessage message, int cursorPos) {
        // Only TXT messages are bound. Any other message type leaves the row's content as it was.
        if (message.getType() == ECMessage.Type.TXT) {
            ((ApproveMessageItem) holder).bindApproveMessage(cursorPos, message, pageHost);
        }
    }

    @Override
    public boolean onCreateContextMenu(ContextMenu menu, View v, RXMessage info) {
        // Always returns false and adds nothing to the menu.
        return false;
    }
}
