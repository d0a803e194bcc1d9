/*
 * Binds a chat video message to its row and keeps the progress ring in step with transfer
 * callbacks. initViews must run first to look up the views. bindMessage then records the message
 * id, restores any cached progress from IMChattingHelper, sizes the preview, formats the duration
 * and picks a thumbnail source. onFileProgress and onFileDownloadFinished act only when their id
 * matches the last bound mMsgId. Upload progress is written back to IMChattingHelper, so a later
 * rebind of the same message shows the same percentage.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.view.CircleProgressView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.base.RongXinImageView;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;

public final class VideoMessageViewHolder extends ChattingViewHolder {
    private RXMessage mChatMessageBean;
    /**
     * Id of the last bound message. Transfer callbacks for any other id are ignored.
     */
    private String mMsgId;
    private CircleProgressView mProgressView;
    ImageView mPlayView;
    public View rlContentLayout;
    public ImageView mRongXinImageView;
    public TextView mSightLength;
    public TextView mSightSize;

    public VideoMessageViewHolder(int rowType) {
        super(rowType);
    }

    public final void bindMessage(ListPageHost listPageHost, RXMessage rXMessage, int position, VideoMessageViewHolder videoMessageViewHolder) {
        ECVideoMessageBody eCVideoMessageBody = rXMessage.getBody() instanceof ECVideoMessageBody ? (ECVideoMessageBody) rXMessage.getBody() : null;
        View.OnClickListener onClickListener = listPageHost.getOnClickListener();
        ECMessage.MessageStatus status = rXMessage.getStatus();
        this.mMsgId = rXMessage.getMsgid();
        this.mChatMessageBean = rXMessage;
        // A null result counts as 0 for a message being sent. For a received message it means no
        // progress is shown.
        Integer num = IMChattingHelper.getInstance().getVideoProgress(this.mMsgId);
        if (rXMessage.getDirection() == ECMessage.Direction.SEND && status == ECMessage.MessageStatus.SENDING) {
            // A message being sent always shows at least 3. Cached null or 0 displays 3, while
            // cached 47 displays 47.
            this.mProgressView.setProgress((int) Math.max(3L, num != null ? num.intValue() : 0));
            this.mProgressView.setVisibility(View.VISIBLE);
        } else {
            File file;
            // a received video still downloading keeps showing its progress until the local file is complete
            if (num != null && rXMessage.getDirection() == ECMessage.Direction.RECEIVE && (eCVideoMessageBody == null
                    || eCVideoMessageBody.getLength() <= 0L || StringUtils2.isEmpty(eCVideoMessageBody.getLocalUrl())
                    || !(file = new File(eCVideoMessageBody.getLocalUrl())).exists()
                    || file.length() != eCVideoMessageBody.getLength())) {
                this.mProgressView.setProgress(Math.max(3, num.intValue()));
                this.mProgressView.setVisibility(View.VISIBLE);
            } else {
                // Once a received file is complete, or the message is not being transferred, any
                // cached entry is removed so it cannot come back on a later bind, and the ring is
                // hidden.
                if (num != null) {
                    IMChattingHelper.getInstance().removeVideoProgress(this.mMsgId);
                }
                this.mProgressView.setProgress(0);
                this.mProgressView.setVisibility(View.GONE);
            }
        }
        RongXinImageView rongXinImageView = (RongXinImageView) videoMessageViewHolder.mRongXinImageView;
        ViewGroup.LayoutParams layoutParams = rongXinImageView.getLayoutParams();
        String imgInfo = rXMessage.getImgInfo();
        // Body dimensions are used only when imgInfo is empty. If the body is null or imgInfo has
        // text, both start as -1.
        int width = (eCVideoMessageBody == null || !(imgInfo == null || imgInfo.equals(""))) ? -1 : eCVideoMessageBody.getWidth();
        int height = (eCVideoMessageBody == null || !(imgInfo == null || imgInfo.equals(""))) ? -1 : eCVideoMessageBody.getHeight();
        int displayWidth;
        int displayHeight;
        if (imgInfo == null || imgInfo.equals("")) {
            displayWidth = width;
            displayHeight = height;
        } else {
            int thumbnailIndex = imgInfo.indexOf("THUMBNAIL://");
            int widthIndex = imgInfo.indexOf("outWidth://");
            int heightIndex = imgInfo.indexOf(",outHeight://");
            displayHeight = -1;
            if (widthIndex == -1 || heightIndex == -1 || thumbnailIndex == -1) {
                displayWidth = -1;
            } else {
                displayWidth = BackwardSupportUtil.parseIntOrDefault(imgInfo.substring(widthIndex + 11, heightIndex), -1);
                displayHeight = BackwardSupportUtil.parseIntOrDefault(imgInfo.substring(heightIndex + 13, thumbnailIndex - 1), -1);
            }
        }
        // Sizes that are missing or not positive fall back to 160 by 120 dp before scaling.
        if (displayHeight <= 0) {
            displayHeight = DensityUtils.dpToPx(120.0f);
        }
        if (displayWidth <= 0) {
            displayWidth = DensityUtils.dpToPx(160.0f);
        }
        if (displayHeight != -1 && displayWidth != -1) {
            float density = DensityUtils.getDensity(AppContextHolder.getContext());
            // The image is scaled down so that its longer side becomes 200 dp, and any side below
            // 100 dp is then raised to 100 dp. With density 2 and 800x600 px, maxSide is 400 and the
            // factor is 0.5, giving 400x300, which stays as is. An image of 1000x100 becomes
            // 400x40, and its height is then raised to 200. A side exactly at 200 dp is rescaled
            // by a factor of 1.
            float maxSide = density * 200.0f;
            if (displayWidth >= maxSide || displayHeight >= maxSide) {
                float scale = displayHeight > displayWidth ? maxSide / displayHeight : maxSide / displayWidth;
                displayWidth = (int) (displayWidth * scale);
                displayHeight = (int) (displayHeight * scale);
            }
            float minSide = density * 100.0f;
            int shownHeight = displayHeight < minSide ? (int) minSide : displayHeight;
            if (displayWidth < minSide) {
                displayWidth = (int) minSide;
            }
            layoutParams.width = displayWidth;
            layoutParams.height = shownHeight;
            rongXinImageView.setLayoutParams(layoutParams);
        }
        String localUrl = eCVideoMessageBody != null ? eCVideoMessageBody.getLocalUrl() : null;
        RongXinImageView thumbnailView = (RongXinImageView) videoMessageViewHolder.mRongXinImageView;
        // The play icon is shown only from the image view's bitmap-ready callback, so it starts
        // hidden on every bind.
        this.mPlayView.setVisibility(View.GONE);
        thumbnailView.setOnImageBitmapReadyListener(new RongXinImageView.ImageBitmapReadyListener() {
            @Override
            public void onImageBitmapReady() {
                VideoMessageViewHolder.this.mPlayView.setVisibility(View.VISIBLE);
            }
        });
        videoMessageViewHolder.mSightLength.setVisibility(View.GONE);
        // The duration comes from the message's user data and is formatted as seconds. A missing,
        // zero or negative value leaves the length label hidden.
        String duration = UserData.getInstance().getValue(rXMessage.getUserData(), "duration");
        if (!StringUtils2.isEmpty(duration)) {
            try {
                long parseLong = Long.parseLong(duration);
                if (parseLong > 0) {
                    videoMessageViewHolder.mSightLength.setVisibility(View.VISIBLE);
                    // formats the seconds as [hh:]mm:ss
                    StringBuilder builder = new StringBuilder();
                    int[] units = new int[]{3600, 60, 1};
                    // The hours slot is skipped when under an hour, while the minutes and seconds
                    // slots are padded with 00. So 75 gives 01:15, 60 gives 01:00 and 3725 gives
                    // 01:02:05.
                    for (int unitIndex = 0; unitIndex < 3; unitIndex++) {
                        long unit = units[unitIndex];
                        if (parseLong >= unit) {
                            long count = parseLong / unit;
                            parseLong -= unit * count;
                            if (count < 10L) {
                                builder.append("0");
                            }
                            builder.append(count);
                            if (unitIndex < 2) {
                                builder.append(":");
                            }
                        } else if (unitIndex > 0) {
                            builder.append("00");
                            if (unitIndex < 2) {
                                builder.append(":");
                            }
                        }
                    }
                    videoMessageViewHolder.mSightLength.setText(builder.toString());
                }
            } catch (NumberFormatException e) {
                // a malformed duration leaves the length hidden
            }
        }
        videoMessageViewHolder.mSightSize.setVisibility(View.GONE);
        String thumbnailUrl = eCVideoMessageBody != null ? eCVideoMessageBody.getThumbnailUrl() : null;
        // An empty thumbnail URL, or the literal null_thum, means there is no remote thumbnail. A
        // cached local thumbnail path is preferred. Otherwise one is generated from the video
        // file, and the generic video drawable is used when the file or the thumbnail is
        // unavailable.
        if (StringUtils2.isEmpty(thumbnailUrl) || "null_thum".equals(thumbnailUrl)) {
            if (StringUtils2.isEmpty(localUrl) || !CompositeHelper.fileExists(localUrl)) {
                Logger6.logDebugTagged("RongXin.VideoThumbnail", "video source unavailable, source: " + localUrl);
                thumbnailView.loadResource(listPageHost.getActivity2(), R.drawable.icon_video_image);
            } else {
                String videoThumbnailPath = BackwardSupportUtil.getVideoThumbnailPath(localUrl);
                if (StringUtils2.isEmpty(videoThumbnailPath) || !CompositeHelper.fileExists(videoThumbnailPath)) {
                    videoThumbnailPath = BackwardSupportUtil.getVideoThumbnail(localUrl);
                }
                if (StringUtils2.isEmpty(videoThumbnailPath)) {
                    Logger6.logDebugTagged("RongXin.VideoThumbnail", "video thumbnail unavailable, source: " + localUrl);
                    thumbnailView.loadResource(listPageHost.getActivity2(), R.drawable.icon_video_image);
                } else {
                    thumbnailView.loadUrl(listPageHost.getActivity2(), videoThumbnailPath);
                }
            }
        } else {
            try {
                // A relative path is prefixed with the first LVS_ARRAY host, using https when
                // lvs_encrypt_switch is on. A URL starting with http, which also covers https, is
                // loaded unchanged. If LVS_ARRAY fails to parse, the path is loaded as it is.
                String string = new JSONArray(AppConfig.LVS_ARRAY).getString(0);
                if (!thumbnailUrl.startsWith("http") && !thumbnailUrl.startsWith("https")) {
                    if (AppConfig.getBooleanPreference("lvs_encrypt_switch")) {
                        thumbnailUrl = "https://" + string + thumbnailUrl;
                    } else {
                        thumbnailUrl = "http://" + string + thumbnailUrl;
                    }
                }
                thumbnailView.loadUrl(listPageHost.getActivity2(), thumbnailUrl);
            } catch (JSONException e2) {
                thumbnailView.loadUrl(listPageHost.getActivity2(), thumbnailUrl);
                e2.printStackTrace();
            }
        }
        // The tag carries the message, the constant 9 and the row position for the host's shared
        // click and long-click listeners.
        MessageTag messageTag = MessageTag.create(rXMessage, 9, position);
        videoMessageViewHolder.rlContentLayout.setTag(messageTag);
        videoMessageViewHolder.rlContentLayout.setOnClickListener(onClickListener);
        videoMessageViewHolder.rlContentLayout.setOnLongClickListener(listPageHost.getOnLongClickListener());
    }

    /**
     * Must run before bindMessage, which relies on mProgressView, mPlayView and the other views
     * looked up here.
     */
    public final void initViews(ChattingItemContainer chattingItemContainer, boolean isReceived) {
        initBaseView(chattingItemContainer);
        this.chattingTime = (TextView) chattingItemContainer.findViewById(R.id.chatting_time_tv);
        this.chattingUser = (TextView) chattingItemContainer.findViewById(R.id.chatting_user_tv);
        this.mSightSize = (TextView) chattingItemContainer.findViewById(R.id.chatting_size_iv);
        this.mSightLength = (TextView) chattingItemContainer.findViewById(R.id.chatting_length_iv);
        this.checkBox = (CheckBox) chattingItemContainer.findViewById(R.id.chatting_checkbox);
        this.chattingMaskView = chattingItemContainer.findViewById(R.id.chatting_maskview);
        this.rlContentLayout = chattingItemContainer.findViewById(R.id.chatting_click_area);
        this.mRongXinImageView = (ImageView) chattingItemContainer.findViewById(R.id.chatting_content_iv);
        this.mProgressView = (CircleProgressView) chattingItemContainer.findViewById(R.id.circle_progress);
        this.uploadState = (ImageView) chattingItemContainer.findViewById(R.id.chatting_state_iv);
        this.mPlayView = (ImageView) chattingItemContainer.findViewById(R.id.ytx_play);
        // type becomes 15 when isReceived is true, otherwise 14.
        this.type = isReceived ? 15 : 14;
    }

    @Override
    public final void onFileDownloadFinished(String msgId, String localPath, boolean success) {
        if (msgId == null || !msgId.equals(this.mMsgId)) {
            return;
        }
        // The ring is hidden whether or not the download succeeded. Only a success with a
        // non-empty path stores that path on the bound body, so the next bind can find the file
        // and clear the cached progress.
        this.mProgressView.setProgress(0);
        this.mProgressView.setVisibility(View.GONE);
        if (success && !StringUtils2.isEmpty(localPath) && this.mChatMessageBean != null && (this.mChatMessageBean.getBody() instanceof ECVideoMessageBody)) {
            ((ECVideoMessageBody) this.mChatMessageBean.getBody()).setLocalUrl(localPath);
        }
    }

    @Override
    public final void onFileProgress(String key, long total, long progress) {
        long percent = 0;
        if (key != null && key.equals(this.mMsgId)) {
            if (total > 0) {
                // The percentage is 100 times the progress bytes divided by the total bytes,
                // multiplied before dividing so integer division keeps the value. For example,
                // 1500 of 2000 bytes gives 75 rather than 0. A total of 0 keeps the value at 0,
                // which is displayed as 3.
                percent = (100 * progress) / total;
            }
            IMChattingHelper.getInstance().putVideoProgress((int) percent, key);
            this.mProgressView.setProgress((int) Math.max(3L, percent));
            this.mProgressView.setVisibility(View.VISIBLE);
            StringBuilder append = new StringBuilder().append("totalByte:").append(total);
            EntityUtils.appendLongParts(append, ",progressByte:", progress, ",percent:");
            Logger6.logDebugTagged("=Fruit=", append.append(percent).toString());
        }
    }
}
