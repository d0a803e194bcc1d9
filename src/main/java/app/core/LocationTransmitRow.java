/*
 * Chat list row for location messages, sent or received: it builds or reuses the item view, binds
 * the location content, and fills the long-press menu. createView keeps a recycled view only when
 * the holder in its tag has this row type. Otherwise it inflates the outgoing (or incoming) location
 * layout and stores a new LocationMessageView as the tag. bindContent later casts that tag-held holder back, so both
 * methods depend on the holder being stored there.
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

public final class LocationTransmitRow extends BaseChattingRow {
    public LocationTransmitRow(int rowType) {
        super(rowType);
    }

    @Override
    public int getLayoutId() {
        // The layout id is the ordinal of LOCATION_ROW_TRANSMIT, not a resource id, so reordering
        // the ChattingRowType enum changes the value returned.
        return ChattingRowType.LOCATION_ROW_TRANSMIT.ordinal();
    }

    @Override
    public View createView(LayoutInflater inflater, View parent) {
        // A view made for another row type is never reused. The parent's tag must be a
        // ChattingViewHolder, or the cast throws ClassCastException.
        if (null != parent && ((ChattingViewHolder)
                parent.getTag()).getRowType() == mRowType) {
            return parent;
        }
        boolean received = mRowType == ChattingRowType.LOCATION_ROW_RECEIVED.getId();
        ChattingItemContainer interactorMsgContainer = new
                ChattingItemContainer(inflater, received ? R.layout.chatting_item_from_location : R.layout.chatting_item_to_location,
                !received
        );
        LocationMessageView vHold = new LocationMessageView(mRowType
        );
        vHold.initViews(interactorMsgContainer, received);
        // Storing the holder as the tag is what lets later createView and bindContent calls find
        // it again.
        interactorMsgContainer.setTag(vHold);
        return interactorMsgContainer;
    }

    @Override
    public void bindContent(ListPageHost host, ChattingViewHolder viewHolder,
                            RXMessage msg, int position) {
        LocationMessageView vHold = (LocationMessageView)
                viewHolder;
        vHold.bindLocation(position, msg, host);
        // Location content is bound first, then the shared row parts, using the host's click
        // listener.
        bindRow(host, position, vHold, msg, host.getOnClickListener());
    }


    @Override
    public boolean onCreateContextMenu(ContextMenu menu, View v, RXMessage
            info) {
        MessageTag vTag = (MessageTag) v.getTag();
        // Forward, with item id 2, is always offered. Each item takes the tag's position as its
        // group id and the current menu size as its order, so items show in the order added.
        menu.add(vTag.position, 2, menu.size(), v.getContext().getString(
                com.yuntongxun.plugin.common.R.string.app_forward));
        if (info.getStatus() == ECMessage.MessageStatus.SUCCESS) {
            menu.add(vTag.position, 4, menu.size(), v.getContext().getString(
                    com.yuntongxun.plugin.common.R.string.app_favorite));
        }
        // Revoke, with id 5, needs a successful send and an age under AppMgr's revoke limit. With
        // a limit of 120000 ms, a message sent 60 s ago gets it and one sent 3 minutes ago does
        // not.
        if (info
                .getStatus() == ECMessage.MessageStatus.SUCCESS && (System
                .currentTimeMillis() - info.getServerTime() < AppMgr
                .getRevokeTimeLimit())) {
            menu.add(vTag.position, 5, menu.size(), v.getContext().getString(
                    com.yuntongxun.plugin.common.R.string.app_revoke));
        }
        return false;
    }

}
