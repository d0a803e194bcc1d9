/*
 * Binds red-packet "money" chat items. bindViews caches the row's views and sets type 22 for a
 * conversation or 23 otherwise. bindMoneyMessage turns a red-packet acknowledgement into one line
 * of text.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import org.json.JSONObject;

public final class MoneyMessageViewHolder extends ChattingViewHolder {
    public View chattingContent;
    public TextView tvMsg;

    public final void bindMoneyMessage(ListPageHost helper, RXMessage message) {
        RedPacketUtil.getInstance();
        JSONObject redPacketAckUserData = RedPacketUtil.getRedPacketAckUserData(message);
        // When there is no acknowledgement data, nothing is changed, so a recycled row keeps its
        // earlier text and visibility.
        if (redPacketAckUserData != null) {
            getAvatarView().setVisibility(View.GONE);
            getBubbleView().setVisibility(View.GONE);
            String userId = AppMgr.getUserId();
            String receiverId = redPacketAckUserData.optString("money_receiver_id");
            String receiver = redPacketAckUserData.optString("money_receiver");
            String senderId = redPacketAckUserData.optString("money_sender_id");
            String sender = redPacketAckUserData.optString("money_sender");
            // The text depends on the current user's role: both sender and receiver gives
            // money_msg_take_money; sender only gives money_msg_someone_take_money formatted with
            // the receiver's name; receiver only gives money_msg_take_someone_money formatted with
            // the sender's name; any other user gets an empty string.
            String text = userId.equals(receiverId) && userId.equals(senderId) ? helper.getActivity2().getString(R.string.money_msg_take_money) : userId.equals(senderId) ? String.format(helper.getActivity2().getString(R.string.money_msg_someone_take_money), receiver) : userId.equals(receiverId) ? String.format(helper.getActivity2().getString(R.string.money_msg_take_someone_money), sender) : "";
            // If bindViews has not set tvMsg, it is looked up once under tv_money_greeting, a
            // different id from the tv_money_msg that bindViews uses.
            if (this.tvMsg == null) {
                this.tvMsg = (TextView) getConvertView().findViewById(R.id.tv_money_greeting);
            }
            this.tvMsg.setText(text);
        }
    }

    public final void bindViews(ChattingItemContainer container, boolean conversation) {
        initBaseView(container);
        this.chattingTime = (TextView) container.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) container.findViewById(R.id.chatting_user_tv);
        this.checkBox = (CheckBox) container.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = container.findViewById(R.id.chatting_maskview);
        this.chattingContent = container.findViewById(R.id.chatting_content_area);
        this.tvMsg = (TextView) container.findViewById(R.id.tv_money_msg);
        if (conversation) {
            this.type = 22;
        } else {
            this.type = 23;
        }
    }

    @Override
    public final ProgressBar getProgressBar() {
        // The progress bar is looked up on the first call and then reused from the cached field.
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) getConvertView().findViewById(R.id.uploading_pb);
        }
        return this.progressBar;
    }

    public MoneyMessageViewHolder(int p) {
        super(p);
    }
}
