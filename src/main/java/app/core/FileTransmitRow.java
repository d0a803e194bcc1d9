/*
 * Chat-list row for sent file messages. createView builds or reuses the row view, bindContent
 * fills it for one message, and onCreateContextMenu adds the long-press actions. The view tag
 * carries the FileMessageItem holder that links these steps, and binding casts the holder back to
 * that type.
 */
package app.core;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final  class FileTransmitRow extends BaseChattingRow {
    @Override
    public final int getLayoutId() {
        // Returns the enum ordinal of FILE_ROW_TRANSMIT as the row identifier, not a layout
        // resource id.
        return ChattingRowType.FILE_ROW_TRANSMIT.ordinal();
    }

    public FileTransmitRow(int i) {
        super(i);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, View view) {
        // A recycled view is reused only when it carries a holder of this same row type. Otherwise
        // a fresh container is inflated, so rows of other types never receive file bindings.
        if (view == null || view.getTag() == null || ((ChattingViewHolder) view.getTag()).getRowType() != this.mRowType) {
            ChattingItemContainer chattingItemContainer = new ChattingItemContainer(layoutInflater, R.layout.ytx_chatting_item_file_to, true);
            FileMessageItem fileMessageItem = new FileMessageItem(this.mRowType);
            fileMessageItem.initViews(chattingItemContainer, false);
            chattingItemContainer.setTag(fileMessageItem);
            return chattingItemContainer;
        }
        return view;
    }

    @Override
    public final void bindContent(ListPageHost listPageHost, ChattingViewHolder chattingViewHolder, RXMessage message, int i) {
        FileMessageItem fileMessageItem = (FileMessageItem) chattingViewHolder;
        fileMessageItem.bindFileMessage(i, message, listPageHost);
        // File-specific fields are bound first, then the shared row binding runs with the host's
        // click listener.
        BaseChattingRow.bindRow(listPageHost, i, fileMessageItem, message, listPageHost.getOnClickListener());
    }

    @Override
    public final boolean onCreateContextMenu(ContextMenu contextMenu, View view, RXMessage message) {
        MessageTag messageTag = (MessageTag) view.getTag();
        // Each item uses the message position as its group id and the current menu size as its
        // order, so items appear in the order they are added. The menu handler sees ids 2, 4 and
        // 5.
        contextMenu.add(messageTag.position, 2, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
        contextMenu.add(messageTag.position, 4, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
        // Revoke is offered only for a successfully sent message that is not yet revoked and is
        // still inside the revoke window. For example, with a limit of 120000, a message created
        // 90000 ms ago qualifies and one created 150000 ms ago does not.
        if (message.getStatus() == ECMessage.MessageStatus.SUCCESS && System.currentTimeMillis() - message.getCreatedTime() < AppMgr.getRevokeTimeLimit() && !message.isRevocation()) {
            contextMenu.add(messageTag.position, 5, contextMenu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_revoke));
        }
        // Always returns false, whichever items were added.
        return false;
    }
}
