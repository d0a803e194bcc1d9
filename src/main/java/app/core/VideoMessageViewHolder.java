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

    public VideoMessageViewHolder(int i) {
        super(i);
    }

    public final void bindMessage(ListPageHost listPageHost, RXMessage rXMessage, int i, VideoMessageViewHolder videoMessageViewHolder) {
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
        int i2;
        int i3;
        if (imgInfo == null || imgInfo.equals("")) {
            i2 = width;
            i3 = height;
        } else {
            int indexOf = imgInfo.indexOf("THUMBNAIL://");
            int indexOf2 = imgInfo.indexOf("outWidth://");
            int indexOf3 = imgInfo.indexOf(",outHeight://");
            i3 = -1;
            if (indexOf2 == -1 || indexOf3 == -1 || indexOf == -1) {
                i2 = -1;
            } else {
                i2 = BackwardSupportUtil.parseIntOrDefault(imgInfo.substring(indexOf2 + 11, indexOf3), -1);
                i3 = BackwardSupportUtil.parseIntOrDefault(imgInfo.substring(indexOf3 + 13, indexOf - 1), -1);
            }
        }
        // Sizes that are missing or not positive fall back to 160 by 120 dp before scaling.
        if (i3 <= 0) {
            i3 = DensityUtils.dpToPx(120.0f);
        }
        if (i2 <= 0) {
            i2 = DensityUtils.dpToPx(160.0f);
        }
        if (i3 != -1 && i2 != -1) {
            float density = DensityUtils.getDensity(AppContextHolder.getContext());
            // The image is scaled down so that its longer side becomes 200 dp, and any side below
            // 100 dp is then raised to 100 dp. With density 2 and 800x600 px, d is 400 and the
            // factor is 0.5, giving 400x300, which stays as is. An image of 1000x100 becomes
            // 400x40, and its height is then raised to 200. A side exactly at 200 dp is rescaled
            // by a factor of 1.
            float d = density * 200.0f;
            if (i2 >= d || i3 >= d) {
                float f = i3 > i2 ? d / i3 : d / i2;
                i2 = (int) (i2 * f);
                i3 = (int) (i3 * f);
            }
            float d2 = density * 100.0f;
            int i4 = i3 < d2 ? (int) d2 : i3;
            if (i2 < d2) {
                i2 = (int) d2;
            }
            layoutParams.width = i2;
            layoutParams.height = i4;
            rongXinImageView.setLayoutParams(layoutParams);
        }
        String localUrl = eCVideoMessageBody != null ? eCVideoMessageBody.getLocalUrl() : null;
        RongXinImageView rongXinImageView2 = (RongXinImageView) videoMessageViewHolder.mRongXinImageView;
        // The play icon is shown only from the image view's bitmap-ready callback, so it starts
        // hidden on every bind.
        this.mPlayView.setVisibility(View.GONE);
        rongXinImageView2.setOnImageBitmapReadyListener(new RongXinImageView.ImageBitmapReadyListener() {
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
                rongXinImageView2.loadResource(listPageHost.getActivity2(), R.drawable.icon_video_image);
            } else {
                String videoThumbnailPath = BackwardSupportUtil.getVideoThumbnailPath(localUrl);
                if (StringUtils2.isEmpty(videoThumbnailPath) || !CompositeHelper.fileExists(videoThumbnailPath)) {
                    videoThumbnailPath = BackwardSupportUtil.getVideoThumbnail(localUrl);
                }
                if (StringUtils2.isEmpty(videoThumbnailPath)) {
                    Logger6.logDebugTagged("RongXin.VideoThumbnail", "video thumbnail unavailable, source: " + localUrl);
                    rongXinImageView2.loadResource(listPageHost.getActivity2(), R.drawable.icon_video_image);
                } else {
                    rongXinImageView2.loadUrl(listPageHost.getActivity2(), videoThumbnailPath);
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
                rongXinImageView2.loadUrl(listPageHost.getActivity2(), thumbnailUrl);
            } catch (JSONException e2) {
                rongXinImageView2.loadUrl(listPageHost.getActivity2(), thumbnailUrl);
                e2.printStackTrace();
            }
        }
        // The tag carries the message, the constant 9 and the row position for the host's shared
        // click and long-click listeners.
        MessageTag messageTag = MessageTag.create(rXMessage, 9, i);
        videoMessageViewHolder.rlContentLayout.setTag(messageTag);
        videoMessageViewHolder.rlContentLayout.setOnClickListener(onClickListener);
        videoMessageViewHolder.rlContentLayout.setOnLongClickListener(listPageHost.getOnLongClickListener());
    }

    /**
     * Must run before bindMessage, which relies on mProgressView, mPlayView and the other views
     * looked up here.
     */
    public final void initViews(ChattingItemContainer chattingItemContainer, boolean z) {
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
        // type becomes 15 when z is true, otherwise 14.
        this.type = z ? 15 : 14;
    }

    @Override
    public final void onFileDownloadFinished(String str, String str2, boolean z) {
        if (str == null || !str.equals(this.mMsgId)) {
            return;
        }
        // The ring is hidden whether or not the download succeeded. Only a success with a
        // non-empty path stores that path on the bound body, so the next bind can find the file
        // and clear the cached progress.
        this.mProgressView.setProgress(0);
        this.mProgressView.setVisibility(View.GONE);
        if (z && !StringUtils2.isEmpty(str2) && this.mChatMessageBean != null && (this.mChatMessageBean.getBody() instanceof ECVideoMessageBody)) {
            ((ECVideoMessageBody) this.mChatMessageBean.getBody()).setLocalUrl(str2);
        }
    }

    @Override
    public final void onFileProgress(String str, long j, long j2) {
        long j3 = 0;
        if (str != null && str.equals(this.mMsgId)) {
            if (j > 0) {
                // The percentage is 100 times the progress bytes divided by the total bytes,
                // multiplied before dividing so integer division keeps the value. For example,
                // 1500 of 2000 bytes gives 75 rather than 0. A total of 0 keeps the value at 0,
                // which is displayed as 3.
                j3 = (100 * j2) / j;
            }
            IMChattingHelper.getInstance().putVideoProgress((int) j3, str);
            this.mProgressView.setProgress((int) Math.max(3L, j3));
            this.mProgressView.setVisibility(View.VISIBLE);
            StringBuilder append = new StringBuilder().append("totalByte:").append(j);
            EntityUtils.appendLongParts(append, ",progressByte:", j2, ",percent:");
            Logger6.logDebugTagged("=Fruit=", append.append(j3).toString());
        }
    }
}
