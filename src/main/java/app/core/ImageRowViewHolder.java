/*
 * Binds one chat image message into a list row that shows an image bubble. initViews must run
 * first: it looks up the bubble's child views that setupContent, loadImage and onProgress later
 * rely on. setupContent works out the display size from the message's image info, loads the
 * picture through loadImageForMessage and loadImage with Glide, and wires the click area to the
 * host's shared listeners. It also sets the burn-after-reading countdown badge on received
 * messages. Upload progress callbacks update a circular progress view, which exists only on sent
 * rows.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.common.view.CircularProgressView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.base.RongXinImageView;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageRowViewHolder extends ChattingViewHolder {
    private static final String TAG = "ImageRowViewHolder";
    public ImageView chattingContentIv;
    public View chatting_click_area;
    private CircularProgressView uploading_cp;
    public TextView uploadingText;
    public ImageView maskView;
    public View maskViewContainer;
    private TextView countDownTv;
    private ImageView chattingBurnCover;

    public ImageRowViewHolder(int resId) {
        super(resId);
    }

    /**
     * A null context loads nothing. A RongXinImageView gets its own request sized to its display
     * width and height, and any exception while building that request is printed and swallowed. A
     * plain ImageView takes the simpler chains below.
     */
    public final void loadImage(Context context, String thumbnailUrl, String originUrl) {
        if (context == null) {
            return;
        }
        if (chattingContentIv instanceof RongXinImageView) {
            RongXinImageView rongXinImageView = (RongXinImageView) chattingContentIv;
            try {
                // The GIF test is a substring match anywhere in the URL, so both "a.gif" and
                // "a.gif?x=1" count. Such URLs go to the view's own loader together with the
                // thumbnail.
                if (!StringUtils2.isEmpty(originUrl) && originUrl.contains(".gif")) {
                    rongXinImageView.loadUrlWithFallback(context, thumbnailUrl, originUrl);
                    return;
                }
                com.bumptech.glide.RequestBuilder<Drawable> thumbnailRequest = null;
                com.bumptech.glide.RequestBuilder<Drawable> request;
                // With a thumbnail path, the thumbnail request is attached to the full-size
                // request, so the thumbnail shows until the original arrives. Without one, only
                // the original is requested.
                if (!BackwardSupportUtil.isEmpty(thumbnailUrl)) {
                    thumbnailRequest = Glide.with(context).load(thumbnailUrl);
                    request = Glide.with(context).load(originUrl).thumbnail(thumbnailRequest);
                } else {
                    request = Glide.with(context).load(originUrl);
                }
                request.apply(new com.bumptech.glide.request.RequestOptions().transform(new RoundedCornersTransformation(DensityUtils.dp(4.0f), 0)).diskCacheStrategy(DiskCacheStrategy2.IMAGE_STRATEGY).override(rongXinImageView.getDisplayWidth(), rongXinImageView.getDisplayHeight())).into(rongXinImageView);

            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            return;
        }

        // Both branches apply the same 4dp rounded corners and disk cache strategy. GIF URLs start
        // from a separate request chain.
        com.bumptech.glide.request.RequestOptions mOptions = new com.bumptech.glide.request.RequestOptions().transform(new RoundedCornersTransformation(DensityUtils.dp(4), 0)).diskCacheStrategy(DiskCacheStrategy2.IMAGE_STRATEGY);
        if (!StringUtils2.isEmpty(originUrl) && originUrl.contains(".gif")) {
            Glide.with(context).asGif().load(originUrl).centerCrop().apply(mOptions).dontAnimate().into(chattingContentIv);
        } else {
            Glide.with(context).load(originUrl).centerCrop().apply(mOptions).dontAnimate().into(chattingContentIv);
        }
    }

    /**
     * Looked up lazily and cached. It stays null if the bubble layout has no count_down view, and
     * then setupContent returns before the burn handling.
     */
    public final TextView getCountDownTv() {
        if (null == countDownTv) {
            countDownTv = baseView.findViewById(R.id.count_down);
        }
        return countDownTv;
    }

    public void bind(final int position, final RXMessage message, final ListPageHost client) {
        setupContent(client, message, position, false);
    }

    /**
     * Precondition: initViews has populated chatting_click_area, chattingContentIv and, when
     * isMask is true, maskViewContainer.
     */
    public final void setupContent(final ListPageHost client, RXMessage message, int position, boolean isMask) {
        int width;
        int height;
        String extInfo = message.getImgInfo();
        if ((extInfo != null) && (!extInfo.equals(""))) {
            int indexThumbLabel = extInfo.indexOf("THUMBNAIL://");
            int indexOutWidth = extInfo.indexOf("outWidth://");
            int indexOutHeight = extInfo.indexOf(",outHeight://");
            if ((indexOutWidth != -1) && (indexOutHeight != -1) && (indexThumbLabel != -1)) {
                width = DemoUtils.parseIntOrDefault(extInfo.substring(indexOutWidth + "outWidth://".length(), indexOutHeight), -1);
                height = DemoUtils.parseIntOrDefault(extInfo.substring(indexOutHeight + ",outHeight://".length(), indexThumbLabel - 1), -1);
            } else {
                width = -1;
                height = -1;
            }
        } else {
            // Without image info, the size comes from the message body, or -1 when there is no
            // body.
            ECImageMessageBody chat = (ECImageMessageBody) message.getBody();
            width = chat != null ? chat.getWidth() : -1;
            height = chat != null ? chat.getHeight() : -1;
        }
        float density = DensityUtils.getDensity(AppContextHolder.getContext());
        // Scales so the longer side equals 150dp, keeping the aspect ratio. At density 2 the limit
        // is 300px, so 600x400 gives ratio 0.5 and becomes 300x200. When both sides are equal,
        // width decides.
        float limitPx = 150 * density;
        if (width >= limitPx || height >= limitPx) {
            float ratio;
            if (height > width) {
                ratio = limitPx / height;
            } else {
                ratio = limitPx / width;
            }
            // The compound assignment on an int truncates toward zero, so 301.9 becomes 301.
            width *= ratio;
            height *= ratio;
        }
        // The lower bound is applied per side after scaling, so it can change the aspect ratio. At
        // density 2, 1000x100 scales to 300x30, and the height is then raised to 150. Unknown
        // sizes (-1) become a 75dp square.
        limitPx = 75 * density;
        // 判断图片过小
        if (width < limitPx) {
            MiscUtils.logWarning(width, "pic to small width is ", TAG);
            width = (int) limitPx;
        }

        if (height < limitPx) {
            MiscUtils.logWarning(height, "pic to small height is", TAG);
            height = (int) limitPx;
        }

        // The fixed size goes on the image and on the burn cover before loading, so the bubble
        // does not resize when the image arrives.
        setImageSize(width, height);
        setContentSize(chattingContentIv, message, DensityUtils.dp(40), DensityUtils.dp(252));
        // 加载图片
        loadImageForMessage(client.getActivity2(), message);

        // 处理点击事件
        MessageTag tag = MessageTag.create(message, 3, position);
        // The tag carries the message and its position, so the host's single shared click listener
        // can tell which row was tapped.
        chatting_click_area.setTag(tag);
        View.OnClickListener onClickListener = client.getOnClickListener();
        chatting_click_area.setOnClickListener(onClickListener);
        chatting_click_area.setOnLongClickListener(client.getOnLongClickListener());

        // The mask overlay covers the click area, so its taps and long presses are forwarded. They
        // then reach the same listeners and tag.
        if (isMask) {
            maskViewContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Logger6.logVerboseTagged(TAG, "maskViewContainer.onClick  performClick of chatting_click_area ");
                    chatting_click_area.performClick();
                }
            });
            maskViewContainer.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    chatting_click_area.performLongClick();
                    return true;
                }
            });
        }
        if (getCountDownTv() == null) {
            return;
        }
        // 阅后即焚图片处理
        if (message.getDirection() == ECMessage.Direction.RECEIVE) {
            // A match on either the stored burn type ordinal or the message type counts. Sent
            // messages leave the badge as it is.
            int burnType = message.getMsgType();
            UserData.messagType messageType = message.getMessageType();
            if (burnType == UserData.messagType.BurnMsg.ordinal() || messageType == UserData.messagType.BurnMsg) {
                getCountDownTv().setBackgroundResource(R.drawable.burn_icon);
                getCountDownTv().setText("");
                return;
            }
            // An opened burn message shows the remaining time from BurnTimerHolder. When the
            // time is 0 or less, the text is not changed.
            if (burnType == UserData.messagType.BurnMsg_OPEN.ordinal() || messageType == UserData.messagType.BurnMsg_OPEN) {
                getCountDownTv().setBackgroundResource(R.drawable.burn_icon_bg);
                int time = BurnTimerHolder.getInstance().getCountdown(message.getMsgid());
                if (time > 0) {
                    getCountDownTv().setText(time + "");
                }
                return;
            }
        }
    }

    /**
     * Both directions use the same content, click-area and mask ids. Direction decides whether the
     * progress bar comes from the download or the upload view, and only sent rows get
     * uploading_cp.
     */
    public final void initViews(ChattingItemContainer bubble, boolean isReceive, boolean isRemote) {
        initBaseView(bubble);
        chattingTime = bubble.findViewById(R.id.chatting_time_tv);
        chattingContentIv = bubble.findViewById(R.id.chatting_content_iv);
        checkBox = bubble.findViewById(R.id.chatting_checkbox);
        chattingMaskView = bubble.findViewById(R.id.chatting_maskview);
        chatting_click_area = bubble.findViewById(R.id.chatting_click_area);
        chattingBurnCover = bubble.findViewById(R.id.chatting_burn_cover);

        if (isReceive) {
            chattingUser = bubble.findViewById(R.id.chatting_user_tv);
            progressBar = bubble.findViewById(R.id.downloading_pb);
            // type is set to one of four codes, chosen by direction and by isRemote.
            type = isRemote ? 40 : 1;
        } else {
            progressBar = (ProgressBar) bubble.findViewById(R.id.uploading_pb);
            uploadingText = bubble.findViewById(R.id.uploading_tv);
            chattingUser = bubble.findViewById(R.id.chatting_user_tv);
            uploading_cp = bubble.findViewById(R.id.uploading_cp);
            type = isRemote ? 41 : 2;
        }
        maskView = bubble.findViewById(R.id.chatting_content_mask_iv);
        maskViewContainer = bubble.findViewById(R.id.ll_mask);
    }

    public void setImageSize(int width, int height) {
        // The size is first reset to wrap content, then replaced by the exact size. The burn cover
        // shares the same params object, so it always matches the image.
        chattingContentIv.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        chattingContentIv.setLayoutParams(layoutParams);
        if (chattingBurnCover != null) {
            chattingBurnCover.setLayoutParams(layoutParams);
        }
    }

    /**
     * Chooses the thumbnail and original paths by direction. A message without an image body loads
     * nothing.
     */
    public final void loadImageForMessage(Activity activity, RXMessage rxMessage) {
        ECImageMessageBody iap = (ECImageMessageBody) rxMessage.getBody();
        if (iap == null) {
            return;
        }

        // Received: a non-empty local path is used as the thumbnail in place of the thumbnail file
        // URL, and the remote URL is always the original.
        if (rxMessage.getDirection() == ECMessage.Direction.RECEIVE) {
            String thumb;
            if (TextUtils.isEmpty(iap.getLocalUrl())) {
                thumb = iap.getThumbnailFileUrl();
            } else {
                thumb = iap.getLocalUrl();
            }
            if (!StringUtils2.isEmpty(thumb)) {
                Logger6.logVerboseTagged(TAG, "localUrl is " + thumb + " exists " + new File(thumb).exists());
            }
            loadImage(activity, thumb, iap.getRemoteUrl());
            return;
        }

        // Sent: an existing local file is shown alone, with no thumbnail. If it is missing, the
        // thumbnail plus remote URL are used; if there is no thumbnail either, the local path is
        // tried as the original.
        if (!StringUtils2.isEmpty(iap.getLocalUrl()) && new File(iap.getLocalUrl()).exists()) {
            loadImage(activity, null, iap.getLocalUrl());
            return;
        }

        if (!BackwardSupportUtil.isEmpty(iap.getThumbnailFileUrl())) {
            loadImage(activity, iap.getThumbnailFileUrl(), iap.getRemoteUrl());
        } else {
            loadImage(activity, null, iap.getLocalUrl());
        }
    }

    @Override
    public final void onFileProgress(String id, long total, long progress) {
        // Received rows have no circular progress view, so progress is ignored for them.
        if (uploading_cp == null) {
            return;
        }
        // Converts to a fraction, e.g. 512 of 2048 bytes gives 0.25.
        float result = (float) progress / (float) total;
        uploading_cp.setProgress(result);
        baseView.invalidate();
    }

    public final void onProgressComplete() {
        baseView.invalidate();
    }
}
