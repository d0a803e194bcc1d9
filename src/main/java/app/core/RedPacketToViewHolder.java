/*
 * Holds the views of a sent red-packet chat row (RedPacketToRow): the greeting, the sponsor's
 * name, the "exclusive red packet" label and the tappable packet area. initBaseHolder caches them
 * and sets type 20 for a conversation row or 21 otherwise; the getters look a view up again when
 * the cached field is still empty.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class RedPacketToViewHolder extends ChattingViewHolder {
    public TextView tv_money_greeting;
    public TextView tv_sponsor_name;
    public TextView tv_exclusive;
    public View clickArea;

    public RedPacketToViewHolder(int rowType) {
        super(rowType);
    }

    public final void initBaseHolder(ChattingItemContainer container, boolean conversation) {
        initBaseView(container);
        this.checkBox = (CheckBox) container.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = container.findViewById(R.id.chatting_maskview);
        this.tv_money_greeting = (TextView) container.findViewById(R.id.tv_money_greeting);
        this.tv_sponsor_name = (TextView) container.findViewById(R.id.tv_sponsor_name);
        this.tv_exclusive = (TextView) container.findViewById(R.id.tv_money_exclusive);
        this.clickArea = container.findViewById(R.id.chatting_click_area);
        this.type = conversation ? 20 : 21;
    }

    public final View getBaseView() {
        return this.baseView;
    }

    public final TextView getExclusiveTextView() {
        if (this.tv_exclusive == null) {
            this.tv_exclusive = (TextView) this.baseView.findViewById(R.id.tv_money_exclusive);
        }
        return this.tv_exclusive;
    }

    public final View getClickArea() {
        if (this.clickArea == null) {
            this.clickArea = this.baseView.findViewById(R.id.chatting_click_area);
        }
        return this.clickArea;
    }

    @Override
    public final ProgressBar getProgressBar() {
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) this.baseView.findViewById(R.id.uploading_pb);
        }
        return this.progressBar;
    }
}
