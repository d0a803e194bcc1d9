/*
 * Chat list row type for messages that quote another message: it inflates or reuses the row view,
 * binds the quoted and common content, and builds the long-press menu. createView stores a
 * ReferenceMessageViewHolder as the view's tag and bindContent casts it back, so both depend on
 * that holder type. The row type given to the constructor decides whether a recycled view can be
 * reused.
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

public final class ReferenceChattingRow extends BaseChattingRow {
    @Override
    public final int getLayoutId() {
        // Returns the enum ordinal, not a layout resource; the actual layout resource is chosen in
        // createView.
        return ChattingRowType.REFERENCE_TO.ordinal();
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, View view) {
        // A recycled view is reused only when its tagged holder has this row's type; the tag must
        // be a ChattingViewHolder or the cast throws.
        if (view != null && ((ChattingViewHolder) view.getTag()).getRowType() == mRowType) {
            return view;
        }
        ChattingItemContainer chattingItemContainer = new ChattingItemContainer(layoutInflater, com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_reference_to, true);
        ReferenceMessageViewHolder referenceMessageViewHolder = new ReferenceMessageViewHolder(mRowType);
        referenceMessageViewHolder.initViews(chattingItemContainer, false);
        chattingItemContainer.setTag(referenceMessageViewHolder);
        return chattingItemContainer;
    }

    @Override
    public final void bindContent(final ListPageHost viewHolder, final ChattingViewHolder chattingViewHolder, final RXMessage rxMessage, final int viewType) {
        ReferenceMessageViewHolder referenceMessageViewHolder = (ReferenceMessageViewHolder) chattingViewHolder;
        referenceMessageViewHolder.bindReferenceMessage(viewType, rxMessage, viewHolder);
        // Reference-specific binding runs first, then the shared row binding with the host's click
        // listener.
        bindRow(viewHolder, viewType, referenceMessageViewHolder, rxMessage, viewHolder.getOnClickListener());
    }

    @Override
    public final boolean onCreateContextMenu(final ContextMenu contextMenu, final View view, final RXMessage rxMessage) {
            MessageTag messageTag = (MessageTag) view.getTag();
            // Group id is the message position taken from the view's tag, and order is the current
            // menu size, so each item is appended; copy and forward always appear.
            contextMenu.add(messageTag.position, 1, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_copy));
            contextMenu.add(messageTag.position, 2, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
            // Revoke (id 5) is added only for successfully sent messages younger than
            // AppMgr.getRevokeTimeLimit() in milliseconds and not in a special session; e.g. with
            // a limit of 120000, a message 60000 ms old qualifies and one 130000 ms old does not.
            if (rxMessage.getStatus() == ECMessage.MessageStatus.SUCCESS && System.currentTimeMillis() - rxMessage.getCreatedTime() < AppMgr.getRevokeTimeLimit() && !rxMessage.isSpecialSession()) {
                contextMenu.add(messageTag.position, 5, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_revoke));
            }
        // Always returns false, whatever items were added.
        return false;
    }

    public ReferenceChattingRow(int viewType) {
        super(viewType);
    }
}
