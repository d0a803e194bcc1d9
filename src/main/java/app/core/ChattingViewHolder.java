/*
 * Base holder of a chat message row (a ChattingItemContainer). initBaseView keeps the row as
 * baseView and finds the views every row has: time, sender name, avatar, selection checkbox, mask,
 * send-state icon, upload progress and read-status label. Subclasses find their content views and
 * set type to the row's view kind; rowType is the row type the holder was built for, compared by
 * the row providers when they recycle a view. BaseChattingRow reads the common views through the
 * getters below to show the send state, read receipts, avatar and name.
 */
package app.core;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public class ChattingViewHolder {
    protected final int rowType;
    public int type;
    public View baseView;
    public TextView chattingTime;
    public TextView chattingUser;
    public ImageView chattingAvatar;
    public CheckBox checkBox;
    public View chattingMaskView;
    public ImageView uploadState;
    public ProgressBar progressBar;
    public TextView readStatus;

    public ChattingViewHolder(int rowType) {
        this.rowType = rowType;
    }

    public void initBaseView(ChattingItemContainer container) {
        this.baseView = container;
        this.chattingTime = container.findViewById(R.id.chatting_time_tv);
        this.chattingUser = container.findViewById(R.id.chatting_user_tv);
        this.chattingAvatar = container.findViewById(R.id.chatting_avatar_iv);
        this.checkBox = container.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = container.findViewById(R.id.chatting_maskview);
        this.uploadState = container.findViewById(R.id.chatting_state_iv);
        this.readStatus = container.findViewById(R.id.chatting_read);
    }

    public int getRowType() {
        return rowType;
    }

    public int getType() {
        return type;
    }

    public View getConvertView() {
        return baseView;
    }

    public ImageView getAvatarView() {
        return chattingAvatar;
    }

    public TextView getNameView() {
        return chattingUser;
    }

    public View getBubbleView() {
        return baseView == null ? null : baseView.findViewById(R.id.chatting_content_area);
    }

    public ImageView getStateIconView() {
        return uploadState;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public void setUploadingVisibility(int visibility) {
        if (getProgressBar() != null) {
            getProgressBar().setVisibility(visibility);
        }
    }

    public void setStateVisibility(int visibility) {
        if (uploadState != null) {
            uploadState.setVisibility(visibility);
        }
    }

    /** Text label of the send state ("sending", "sent", "failed"); rows without one return null. */
    public TextView getSendStateView() {
        return baseView == null ? null : (TextView) baseView.findViewById(R.id.uploading_tv);
    }

    public TextView getReadStatusView() {
        return readStatus;
    }

    /** Image content that is darkened while it uploads; only picture rows have one. */
    public ImageView getContentImageView() {
        return null;
    }

    /** Cover shown over the image content while it uploads; only picture rows have one. */
    public View getUploadingCoverView() {
        return null;
    }

    /** Mark shown beside the name of a specially followed sender. */
    public View getFocusView() {
        return baseView == null ? null : baseView.findViewById(R.id.chatting_focus_iv);
    }

    /**
     * Sizes an image view to the message's picture, keeping its aspect ratio: the longer side is
     * at most maxPx and the shorter side at least minPx.
     */
    public void setContentSize(ImageView view, RXMessage message, int minPx, int maxPx) {
        if (view == null || message == null) {
            return;
        }
        int width = message.getImageWidth();
        int height = message.getImageHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(1f, (float) maxPx / Math.max(width, height));
        width = Math.max(minPx, Math.round(width * scale));
        height = Math.max(minPx, Math.round(height * scale));
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(width, height);
        } else {
            lp.width = width;
            lp.height = height;
        }
        view.setLayoutParams(lp);
    }

    /** Chat text at 16dp times the app's font scale (the settings' text size). */
    public void applyTextStyle(Context context, CCPTextView textView) {
        if (textView == null) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f * ScreenConfig.getFontScale());
    }

    /** Upload/download progress of the row's file; rows that show no file ignore it. */
    public void onFileProgress(String key, long total, long progress) {
    }

    /** The row's file finished downloading; rows that show no file ignore it. */
    public void onFileDownloadFinished(String msgId, String localPath, boolean success) {
    }

    /** The row's view is being reused for another message. */
    public void onRecycle() {
    }
}
