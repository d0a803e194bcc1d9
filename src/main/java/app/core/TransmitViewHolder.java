/*
 * Holder of a sent text chat row: the text row holder set up as a sent row, with the send-state
 * icon and upload progress of the common row views.
 */
package app.core;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class TransmitViewHolder extends DescriptionRowHolder {

    public TransmitViewHolder(int rowType) {
        super(rowType);
    }

    public void init(ChattingItemContainer container, boolean isReceived) {
        initViews(container, isReceived);
    }

    public void bind(int position, RXMessage message, ListPageHost host) {
        bindView(position, message, host);
    }
}
