/*
 * Chat row holder for bot messages: initView must run first to find the ImBotView, then
 * bindMessage tags that view with the message and position and hands it the message to show.
 */
package app.core;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;
import com.yuntongxun.plugin.im.ui.chatting.view.ImBotView;

public final class ImBotRowViewHolder extends ChattingViewHolder {
    private static final String TAG = "ImBotRowViewHolder";
    private ImBotView mImBotView;

    public ImBotRowViewHolder(int position) {
        super(position);
    }

    public final void bindMessage(ListPageHost context, RXMessage rxMessage, int i, boolean z) {
        // The tag pairs the message with the value 3 and the row position, so the view carries
        // which message it shows.
        MessageTag tag = MessageTag.create(rxMessage, 3, i);
        this.mImBotView.setTag(tag);
        context.getOnClickListener();
        this.mImBotView.setRXMessage(rxMessage);
    }

    public final void initView(ChattingItemContainer chattingItemContainer, boolean z, boolean z2) {
        initBaseView(chattingItemContainer);
        this.mImBotView = (ImBotView) chattingItemContainer.findViewById(R.id.ibv);
    }
}
