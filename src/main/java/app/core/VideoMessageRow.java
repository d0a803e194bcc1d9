/*
 * Chat-list row for video messages, received or sent: createView builds or reuses the row view
 * with a VideoMessageViewHolder as its tag, bindContent shows the video's preview, length and
 * transfer progress through the holder and the shared send-state binding, and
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

public final class VideoMessageRow extends BaseChattingRow {

    public VideoMessageRow(int rowType) {
        super(rowType);
    }

    @Override
    public final int getLayoutId() {
        return ChattingRowType.SIGHT_ROW_RECEIVED.ordinal();
    }

    @Override
    public final View createView(LayoutInflater inflater, View view) {
        if (view != null && view.getTag() != null && ((ChattingViewHolder) view.getTag()).getRowType() == mRowType) {
            return view;
        }
        ChattingItemContainer container = new ChattingItemContainer(inflater, R.layout.ytx_chatting_item_video, true);
        VideoMessageViewHolder holder = new VideoMessageViewHolder(mRowType);
        holder.initViews(container, mRowType == ChattingRowType.SIGHT_ROW_RECEIVED.getId());
        container.setTag(holder);
        return container;
    }

    @Override
    public final void bindContent(ListPageHost host, ChattingViewHolder holder, RXMessage message, int position) {
        VideoMessageViewHolder videoHolder = (VideoMessageViewHolder) holder;
        videoHolder.bindMessage(host, message, position, videoHolder);
        bindRow(host, position, videoHolder, message, host.getOnClickListener());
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
