/*
 * View holder for a text chat row. bindItemView() looks up the row's child views in the container
 * once and sets type. bindMessage() then fills in, for each message, the text, the
 * burn-after-reading countdown, link handling, the tag and the listeners. getDescTextView() and
 * getCountDownTv() find their views in baseView on first use and cache them.
 */
package app.core;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class ChattingMessageViewHolder extends ChattingViewHolder {
    private CCPTextView descTextView;
    private ViewGroup chatting_item;
    private TextView countDownTv;

    public View chattingContent;

    /**
     * Needs baseView to be set; the lookup runs once, and later calls return the cached view.
     */
    public final TextView getCountDownTv() {
        if(this.countDownTv == null) {
            this.countDownTv = (TextView)this.baseView.findViewById(R.id.count_down);
        }

        return this.countDownTv;
    }

    public final CCPTextView getDescTextView() {
        if(this.descTextView == null) {
            this.descTextView = (CCPTextView)this.baseView.findViewById(R.id.chatting_content_itv);
        }

        return this.descTextView;
    }

    public final void bindMessage(int position, RXMessage message, ListPageHost listPageHost) {
        // True for every message except a received BurnMsg, which is the only case that hides the
        // body.
        if(message.getMessageType() != UserData.messagType.BurnMsg|| message.getDirection() != ECMessage.Direction.RECEIVE) {
            if(message.getMessageType() == UserData.messagType.BurnMsg_OPEN && message.getDirection() == ECMessage.Direction.RECEIVE) {
                this.getCountDownTv().setBackgroundResource(R.drawable.burn_icon_bg);
                int countdown = BurnTimerHolder.getInstance().getCountdown(message.getMsgid());
                // The count is written only when it is positive, so 5 shows "5"; otherwise the
                // view's text is not touched here.
                if(countdown > 0) {
                    this.getCountDownTv().setText("" + countdown);
                }
            }

            // The body must be an ECTextMessageBody, or the cast throws ClassCastException.
            ECTextMessageBody body = (ECTextMessageBody)message.getBody();
            this.getDescTextView().setText(body.getMessage());
            // LinkMovementMethod lets links inside the text react to taps.
            this.getDescTextView().setMovementMethod(LinkMovementMethod.getInstance());
            this.applyTextStyle(this.getDescTextView().getContext(), this.getDescTextView());
        } else {
            // For a received, unopened burn message, a placeholder string replaces the body, and
            // the countdown is cleared and given the burn_icon background.
            this.getDescTextView().setText(listPageHost.getActivity2().getString(R.string.ytx_view_burn_image));
            this.getCountDownTv().setBackgroundResource(R.drawable.burn_icon);
            this.getCountDownTv().setText("");
        }

        BaseAdapter adapter = listPageHost.getAdapter2();
        // The preview listener is attached only when the host's adapter is a ChattingListAdapter.
        if(adapter instanceof ChattingListAdapter) {
            ChattingListAdapter innerAdapter = (ChattingListAdapter)adapter;
            this.getDescTextView().setFullScreenCallback(innerAdapter.getPreviewListener());
        }

        // The tag is built from the message and position and set on the text view, so the host's
        // shared click and long-click listeners can tell which row they got.
        MessageTag tag = MessageTag.create(message, 19, position);
        this.getDescTextView().setTag(tag);
        this.getDescTextView().setOnClickListener(listPageHost.getOnClickListener());
        this.getDescTextView().setOnLongClickListener(listPageHost.getOnLongClickListener());
    }

    public final void bindItemView(ChattingItemContainer chattingItemContainer, boolean isOfficial) {
        this.initBaseView(chattingItemContainer);
        this.chatting_item = (ViewGroup)chattingItemContainer.findViewById(R.id.chatting_item);
        this.chattingTime = (TextView)chattingItemContainer.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView)chattingItemContainer.findViewById(R.id.chatting_user_tv);
        // descTextView is filled here, so getDescTextView() skips its lookup; countDownTv is not,
        // so it is still found lazily.
        this.descTextView = (CCPTextView)chattingItemContainer.findViewById(R.id.chatting_content_itv);
        this.checkBox = (CheckBox)chattingItemContainer.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = chattingItemContainer.findViewById(R.id.chatting_maskview);
        this.chattingContent = chattingItemContainer.findViewById(R.id.chatting_content_area);
        // Official rows skip the upload-state and progress-bar lookups, so those fields stay as
        // they were.
        if(isOfficial) {
            this.type = 36;
        } else {
            this.uploadState = (ImageView)chattingItemContainer.findViewById(R.id.chatting_state_iv);
            this.progressBar = (ProgressBar)chattingItemContainer.findViewById(R.id.uploading_pb);
            this.type = 37;
        }

    }

    public ChattingMessageViewHolder(int itemViewType) {
        super(itemViewType);
    }
}
