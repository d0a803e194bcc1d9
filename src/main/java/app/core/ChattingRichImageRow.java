/*
 * Supplies the chat-list row for rich picture messages: it creates or reuses the row view, binds a
 * message into it, and builds the row's context menu. createView and bindContent share a
 * RichPictureViewHolder stored as the view's tag, which bindContent casts back.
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

public final class ChattingRichImageRow extends BaseChattingRow {

    public ChattingRichImageRow(int mRowType) {
        super(mRowType);
    }

    @Override
    public final int getLayoutId() {
        // The value returned is the ordinal of Rich_IMAGE_ROW_RECEIVED, not a layout resource.
        return ChattingRowType.Rich_IMAGE_ROW_RECEIVED.ordinal();
    }

    @Override
    public final View createView(LayoutInflater inflater, View view) {
		// A recycled view is reused only when its holder was built for the same row type;
		// otherwise a new container is inflated.
		if (view != null && ((ChattingViewHolder)view.getTag()).getRowType() == mRowType) {
            return view;
        }


        int layout = com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_to_rich_picture;

        final ChattingItemContainer container = new ChattingItemContainer(inflater, layout, true);
        RichPictureViewHolder holder = new RichPictureViewHolder(mRowType);
        // The holder is initialised with the container and stored as its tag, which is what the
        // reuse check reads.
        holder.initHolder(container, false);
        container.setTag(holder);
        return container;
    }

    @Override
    public final void bindContent(ListPageHost listPageHost, ChattingViewHolder holder, RXMessage rxMessage, int position) {
        RichPictureViewHolder richHolder = (RichPictureViewHolder) holder;
        richHolder.bindData(position, rxMessage, listPageHost);

        bindRow(listPageHost, position, richHolder, rxMessage, listPageHost.getOnClickListener());
    }

    @Override
    public final boolean onCreateContextMenu(ContextMenu paramContextMenu, View paramView, RXMessage rxMessage) {
        MessageTag tag = (MessageTag) paramView.getTag();
        // Every item uses the message position as group id and the current menu size as order, so
        // items appear in the order added; forward (id 2) is always offered.
        paramContextMenu.add(tag.position, 2, paramContextMenu.size(), paramView.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));

        if (rxMessage.getStatus() == ECMessage.MessageStatus.SUCCESS) {
            paramContextMenu.add(tag.position, 4, paramContextMenu.size(), paramView.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
        }

        // Revoke (id 5) needs a successful message whose age in milliseconds since its creation
        // time is below AppMgr.getRevokeTimeLimit().
        if (rxMessage.getStatus() == ECMessage.MessageStatus.SUCCESS && System.currentTimeMillis() - rxMessage.getCreatedTime() < AppMgr.getRevokeTimeLimit()) {
            paramContextMenu.add(tag.position, 5, paramContextMenu.size(), paramView.getContext().getString(com.yuntongxun.plugin.common.R.string.app_revoke));
        }

        return false;
    }
}
