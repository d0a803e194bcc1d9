/*
 * A chat list row for incoming notification messages. createView builds or reuses the row's view
 * with a CallNotifyViewHolder, and bindContent fills it only for text and command messages.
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

public final class NotifyFromRow extends BaseChattingRow {

    public NotifyFromRow(int rowType) {
        super(rowType);
    }

    @Override
    public int getLayoutId() {
        // The value returned is the ordinal of VOIP_VIDEO_CALL_ROW_RECEIVED, not a layout
        // resource.
        return ChattingRowType.VOIP_VIDEO_CALL_ROW_RECEIVED.ordinal();
    }

    @Override
    public View createView(LayoutInflater inflater, View convertView) {
        // A recycled view is reused only when its holder has this row's type; otherwise a fresh
        // container with the notify layout replaces it.
        if (convertView == null || ((ChattingViewHolder) convertView.getTag()).getRowType() != mRowType) {
            ChattingItemContainer contentContainer = new ChattingItemContainer(inflater, R.layout.ytx_chatting_item_notify_from, false);
            CallNotifyViewHolder chattingViewHolder = new CallNotifyViewHolder(mRowType);
            chattingViewHolder.initViews(contentContainer, true);
            convertView = contentContainer;
            convertView.setTag(chattingViewHolder);
        }
        return convertView;
    }

    @Override
    public void bindContent(ListPageHost listPageHost, ChattingViewHolder chattingViewHolder, RXMessage conversationObject, int position) {
        // Other message types return early and leave whatever the view last showed.
        if (conversationObject.getType() != ECMessage.Type.TXT && conversationObject.getType() != ECMessage.Type.CMD) {
            return;
        }
        ((CallNotifyViewHolder) chattingViewHolder).bindMessage(position, conversationObject, listPageHost);

    }


    @Override
    public boolean onCreateContextMenu(ContextMenu menu, View view, RXMessage info) {
        // Always returns false, and nothing is added to the menu.
        return false;
    }

}
