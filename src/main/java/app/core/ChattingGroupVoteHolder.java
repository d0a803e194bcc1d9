/*
 * Holds the views of a group-vote chat bubble. initViews must run first: it finds the shared
 * chat-item views and the vote card's image, title and two option texts, and it sets the row type
 * from its boolean. bindData then fills those views from the message's user-data fields. It routes
 * clicks and long clicks on the card to the host's listeners and tags the card so the host can
 * tell which message and position was tapped. The progress bar is looked up lazily when it was not
 * bound.
 */
package app.core;

import com.yuntongxun.plugin.common.common.utils.UserData;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class ChattingGroupVoteHolder extends ChattingViewHolder {
    private TextView cb_option1;
    private TextView cb_option2;
    public View chattingContent;
    private ViewGroup chatting_item;
    public View gourpvote_content;
    private ImageView iv_groupvote;
    private TextView tv_title;

    public ChattingGroupVoteHolder(int type) {
        super(type);
    }

    /**
     * Relies on initViews having set every view field; otherwise the first setVisibility throws
     * NullPointerException.
     */
    public final void bindData(int position, RXMessage message, ListPageHost host) {
        // 0 is View.VISIBLE; the row and the avatar are both shown explicitly.
        this.chatting_item.setVisibility(View.VISIBLE);
        this.chattingAvatar.setVisibility(View.VISIBLE);
        // The selector drawable serves as the placeholder while the vote image loads.
        GlideImageHelper.displayWithPlaceholder(host.getActivity2(), UserData.getUserDataField(message.getUserData(), "GroupVoting_ImageUrl"), this.iv_groupvote, R.drawable.chattingfooter_groupvote_selector);
        this.tv_title.setText(UserData.getUserDataField(message.getUserData(), "GroupVoting_Title"));
        this.cb_option1.setText(UserData.getUserDataField(message.getUserData(), "GroupVoting_Option1"));
        this.cb_option2.setText(UserData.getUserDataField(message.getUserData(), "GroupVoting_Option2"));
        View.OnClickListener clickListener = host.getOnClickListener();
        // The tag packs the message, the value 13 and the position, so one shared click listener
        // can identify which vote card was tapped.
        this.gourpvote_content.setTag(MessageTag.create(message, 13, position));
        this.gourpvote_content.setOnClickListener(clickListener);
        this.gourpvote_content.setOnLongClickListener(host.getOnLongClickListener());
    }

    public final void initViews(ChattingItemContainer chattingItemContainer, boolean z) {
        initBaseView(chattingItemContainer);
        this.chatting_item = (ViewGroup) chattingItemContainer.findViewById(R.id.chatting_item);
        this.chattingTime = (TextView) chattingItemContainer.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) chattingItemContainer.findViewById(R.id.chatting_user_tv);
        this.checkBox = (CheckBox) chattingItemContainer.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = chattingItemContainer.findViewById(R.id.chatting_maskview);
        this.chattingContent = chattingItemContainer.findViewById(R.id.chatting_content_area);
        View voteContentView = chattingItemContainer.findViewById(R.id.gourpvote_content);
        this.gourpvote_content = voteContentView;
        this.iv_groupvote = (ImageView) voteContentView.findViewById(R.id.iv_groupvote);
        this.tv_title = (TextView) this.gourpvote_content.findViewById(R.id.tv_title);
        this.cb_option1 = (TextView) this.gourpvote_content.findViewById(R.id.cb_option1);
        this.cb_option2 = (TextView) this.gourpvote_content.findViewById(R.id.cb_option2);
        // When z is true, only type 24 is set and the upload-state icon and progress bar stay
        // unbound. Otherwise both are found and type 25 is set.
        if (z) {
            this.type = 24;
            return;
        }
        this.uploadState = (ImageView) chattingItemContainer.findViewById(R.id.chatting_state_iv);
        this.progressBar = (ProgressBar) chattingItemContainer.findViewById(R.id.uploading_pb);
        this.type = 25;
    }

    @Override // app.core.ChattingViewHolder
    public final ProgressBar getProgressBar() {
        // Covers the z-true path of initViews, where progressBar is never assigned. baseView must
        // already be set by initBaseView.
        if (this.progressBar == null) {
            this.progressBar = (ProgressBar) this.baseView.findViewById(R.id.uploading_pb);
        }
        return this.progressBar;
    }
}
