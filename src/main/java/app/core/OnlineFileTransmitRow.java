/*
 * Draws and handles chat rows for outgoing online-file messages. createView reuses a row only when
 * its holder has the same row type, and otherwise builds a new container with a presenter.
 * bindContent hands binding to the file-message holder, and the context menu offers forward,
 * favourite and, when allowed, revoke.
 */
package app.core;

import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class OnlineFileTransmitRow extends BaseChattingRow {
    public OnlineFileTransmitRow(int rowType) {
        super(rowType);
    }

    @Override
    public int getLayoutId() {
        // Uses the enum ordinal as the layout id, which keeps it distinct from the ids of the
        // other row types.
        return ChattingRowType.ONLINE_FILE_ROW_TRANSMIT.ordinal();
    }

    @Override
    public View createView(LayoutInflater inflater, View view) {
        if ((null != view) && (null != view.getTag())) {
            ChattingViewHolder holder = (ChattingViewHolder) view.getTag();

            // A row of another type has different child views, so it falls through and a new
            // container is built.
            if (holder.getRowType() == mRowType) {
                return view;
            }
        }

        ChattingItemContainer itemContainer = new ChattingItemContainer(inflater, com.yuntongxun.plugin.im.R.layout.ytx_chatting_item_file_online_edit_to, true);
        FileMessageItem presenter = new FileMessageItem(mRowType);
        presenter.initViews(itemContainer, false);
        itemContainer.setTag(presenter);
        return itemContainer;
    }

    @Override
    public void bindContent(ListPageHost listView, ChattingViewHolder holder, RXMessage msg, int position) {
        // Relies on the holder made for this row type being a FileMessageItem, or the cast throws.
        FileMessageItem fileItem = (FileMessageItem) holder;
        fileItem.bindFileMessage(position, msg, listView);
        bindRow(listView, position, fileItem, msg, listView.getOnClickListener());
    }

    @Override
    public boolean onCreateContextMenu(ContextMenu menu, View v, RXMessage msg) {
        MessageTag tag = (MessageTag) v.getTag();
        // Menu items are grouped by the row position taken from the view's MessageTag, with item
        // ids 2, 4 and 5.
        menu.add(tag.position, 2, menu.size(), v.getContext().getString(R.string.app_forward));
        menu.add(tag.position, 4, menu.size(), v.getContext().getString(R.string.app_favorite));

        // 发送成功且未超过撤回时限时可撤回
        if(msg.getStatus() == ECMessage.MessageStatus.SUCCESS
                && System.currentTimeMillis() - msg.getServerTime() <  AppMgr.getRevokeTimeLimit() && !msg.isRevocation()){
            // Revoke is offered only for sent, unrevoked messages younger than the time limit. For
            // example, with a 120000 ms limit, a message sent 60000 ms ago qualifies.
            menu.add(tag.position, 5, menu.size(), v.getContext().getString(R.string.app_revoke));
        }
        return false;
    }
}
