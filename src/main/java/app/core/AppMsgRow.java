/*
 * Chat-list row for shared pages (a rich text message with a preview body: title, description and
 * picture), received or sent: createView builds or reuses the row view with an AppMsgViewHolder as
 * its tag, bindContent fills the preview through the holder and the shared send-state binding, and
 * onCreateContextMenu adds the long-press actions.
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

public final class AppMsgRow extends BaseChattingRow {

    public AppMsgRow(int rowType) {
        super(rowType);
    }

    @Override
    public final int getLayoutId() {
        return ChattingRowType.SHARE_ROW_RECEIVED.ordinal();
    }

    @Override
    public final View createView(LayoutInflater inflater, View view) {
        if (view != null && view.getTag() != null && ((ChattingViewHolder) view.getTag()).getRowType() == mRowType) {
            return view;
        }
        ChattingItemContainer container = new ChattingItemContainer(inflater, R.layout.ytx_chatting_item_appmsg, true);
        AppMsgViewHolder holder = new AppMsgViewHolder(mRowType);
        holder.initViews(container, mRowType == ChattingRowType.SHARE_ROW_RECEIVED.getId());
        container.setTag(holder);
        return container;
    }

    @Override
    public final void bindContent(ListPageHost host, ChattingViewHolder holder, RXMessage message, int position) {
        AppMsgViewHolder appMsgHolder = (AppMsgViewHolder) holder;
        AppMsgViewHolder.bindPreview(host, message, position, appMsgHolder);
        bindRow(host, position, appMsgHolder, message, host.getOnClickListener());
    }

    @Override
    public final boolean onCreateContextMenu(ContextMenu menu, View view, RXMessage message) {
        MessageTag tag = (MessageTag) view.getTag();
        menu.add(tag.position, 2, menu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_forward));
        if (message.getStatus() == ECMessage.MessageStatus.SUCCESS) {
            menu.add(tag.position, 4, menu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_favorite));
        }
        if (message.getStatus() == ECMessage.MessageStatus.SUCCESS && System.currentTimeMillis() - message.getCreatedTime() < AppMgr.getRevokeTimeLimit()) {
            menu.add(tag.position, 5, menu.size(), view.getContext().getString(com.yuntongxun.plugin.common.R.string.app_revoke));
        }
        return false;
    }
}
