/*
 * A view holder for chat messages with an ECPreviewMessageBody. initViews looks up the thumbnail,
 * title, description and click area once. bindPreview then fills them from the message body and
 * wires the host's click and long-click listeners to the click area. The preview flag decides
 * whether the upload state and progress views are looked up, and sets the holder type to 17 or 16.
 */
package app.core;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.ecsdk.im.ECPreviewMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class AppMsgViewHolder extends ChattingViewHolder {
    public ImageView mThumbImageView;
    public TextView mTitleView;
    public TextView mDescView;
    public View chattingContent;

    /**
     * Requires initViews to have run on holder first. With a null body nothing is bound, so the
     * views keep whatever an earlier message left in them.
     */
    public static void bindPreview(ListPageHost chattingUI, RXMessage item, int itemType, AppMsgViewHolder holder) {
        // Built from the message, 8 and the item type before the null check, but only attached
        // when a body exists.
        MessageTag tag = MessageTag.create(item, 8, itemType);
        ECPreviewMessageBody msgBody = (ECPreviewMessageBody) item.getBody();
        if (msgBody != null) {
            holder.mTitleView.setText(msgBody.getTitle());
            holder.mDescView.setText(msgBody.getDescContent());

            View.OnClickListener onClickListener = chattingUI.getOnClickListener();

            holder.chattingContent.setTag(tag);
            holder.chattingContent.setOnClickListener(onClickListener);
            holder.chattingContent.setOnLongClickListener(chattingUI.getOnLongClickListener());
            // Prefers the thumbnail URL and falls back to the remote URL when the thumbnail URL is
            // null or empty.
            String imgUrl = TextUtils.isEmpty(msgBody.getThumbnailFileUrl()) ? msgBody.getRemoteUrl() : msgBody.getThumbnailFileUrl();
            // The small app icon is used as the placeholder only while the host has an activity;
            // otherwise -1 is passed.
            com.bumptech.glide.Glide.with(chattingUI.getActivity2() == null ? holder.mThumbImageView.getContext() : chattingUI.getActivity2()).load(imgUrl).centerCrop().dontAnimate().placeholder(chattingUI.getActivity2() == null ? -1 : com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk).into(holder.mThumbImageView);
        }
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void initViews(ChattingItemContainer baseChattingItem, boolean preview) {
        initBaseView(baseChattingItem);
        chattingTime = (TextView) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_time_tv);
        chattingUser = (TextView) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_user_tv);
        mThumbImageView = (ImageView) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_appmsg_thumb_iv);
        mTitleView = (TextView) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_appmsg_top_title_tv);
        mDescView = (TextView) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_appmsg_desc_tv);
        checkBox = (CheckBox) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_checkbox);
        chattingMaskView = baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_maskview);
        chattingContent = baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_click_area);
        // Preview holders skip the upload state and progress views and take type 17; the normal
        // layout takes type 16.
        if (preview) {
            type = 17;
        } else {
            uploadState = (ImageView) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.chatting_state_iv);
            progressBar = (ProgressBar) baseChattingItem.findViewById(com.yuntongxun.plugin.im.R.id.uploading_pb);
            type = 16;
        }
    }

    public AppMsgViewHolder(int itemType) {
        super(itemType);
    }
}
