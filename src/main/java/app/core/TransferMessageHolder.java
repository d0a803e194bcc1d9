/*
 * Holds the views of a chat row that shows a transfer amount. The getters look up a view in
 * baseView on first use and cache it in its field, while bindContainer fills all fields at once
 * from a container. Either way, the ids must exist in that view tree.
 */
package app.core;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class TransferMessageHolder extends ChattingViewHolder {
    public View chattingContent;
    public RelativeLayout bubble;
    public TextView tv_transfer_amount;

    public TransferMessageHolder(int viewType) {
        super(viewType);
    }


    /**
     * Returns the cached view if there is one. A lookup that finds nothing leaves the field null,
     * so the next call searches again.
     */
    public final TextView getTransferAmountView() {
        if (null == this.tv_transfer_amount) {
            TextView amountView = (TextView) this.baseView.findViewById(R.id.tv_transfer_amount);
            this.tv_transfer_amount = amountView;
        }

        return this.tv_transfer_amount;
    }

    public final RelativeLayout getBubble() {
        if (null == this.bubble) {
            RelativeLayout bubbleView = (RelativeLayout) this.baseView.findViewById(R.id.bubble);
            this.bubble = bubbleView;
        }

        return this.bubble;
    }

    /**
     * Binds the views of the container; the type depends on the side the message is shown on.
     */
    public final void bindContainer(ChattingItemContainer container, boolean isRightUI) {
        this.initBaseView(container);
        this.chattingTime = (TextView) container.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) container.findViewById(R.id.chatting_user_tv);
        this.tv_transfer_amount = (TextView) container.findViewById(R.id.tv_transfer_amount);
        this.bubble = (RelativeLayout) container.findViewById(R.id.bubble);
        this.checkBox = (CheckBox) container.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = container.findViewById(R.id.chatting_maskview);
        this.chattingContent = container.findViewById(R.id.chatting_content_area);
        // Right-side rows get type 30 and left-side rows get 31, so one holder class serves both
        // layouts.
        if (isRightUI) {
            this.type = 30;
        } else {
            this.type = 31;
        }

    }

  @Override
    public final ProgressBar getProgressBar() {
        // Uses the same lazy lookup as the getters above, here for the uploading progress bar.
        if (null == this.progressBar) {
            ProgressBar progressBar = (ProgressBar) this.baseView.findViewById(R.id.uploading_pb);
            this.progressBar = progressBar;
        }

        return this.progressBar;
    }
}
