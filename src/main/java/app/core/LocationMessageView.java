/*
 * Binds a chat location message into its row views. initViews must run first, because it looks up
 * the child views and sets the row type. bindLocation then fills in the title and address and
 * picks a map image from the best source available. It tints that image in night skin and connects
 * the click area to the host's shared listeners, using a tag that describes the message.
 */
package app.core;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.ecsdk.im.ECLocationMessageBody;
import com.yuntongxun.plugin.emoji.EmojiconGrey4TextView;
import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingItemContainer;

public final class LocationMessageView extends ChattingViewHolder {
    private EmojiconTextView descTextView;
    private ImageView mLocationMapShot;
    private ImageView mLocationPin;
    private RelativeLayout relativeLayout;
    private EmojiconGrey4TextView locationAddress;
    private View chattingContent;

    /**
     * The map image source is chosen in this order: the body's local path, then a cached snapshot
     * file, then a thumbnail URL from the user data. If none of these exists, a built-in
     * placeholder drawable is shown and the pin is hidden.
     */
    public final void bindLocation(int position, RXMessage message, ListPageHost host) {
        MessageTag tag = MessageTag.create(message, 7, position);
        ECLocationMessageBody body = (ECLocationMessageBody) message.getBody();
        descTextView.setText(body.getTitle());
        String userData = message.getUserData();
        String mapThumbUrl = "";
        String mapAddress = "";
        // User data is optional JSON. A parse error is printed and leaves both the address and the
        // thumbnail URL empty, so the row still binds.
        if (!StringUtils2.isEmpty(userData)) {
            try {
                JSONObject objStr = JSON.parseObject(userData);
                mapAddress = objStr.getString("mapAddress");
                mapThumbUrl = objStr.getString("mapThumbUrl");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String address = mapAddress;
        String thumbUrl = mapThumbUrl;

        // The address line is shown (VISIBLE) only when the user data supplied an address;
        // otherwise it is set to GONE.
        if (!StringUtils2.isEmpty(address)) {
            locationAddress.setVisibility(View.VISIBLE);
            locationAddress.setText(address);
        } else {
            locationAddress.setVisibility(View.GONE);
        }
        if (!StringUtils2.isEmpty(body.getLocalUrl())) {
            mLocationPin.setVisibility(View.VISIBLE);
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(host.getActivity2()).load(body.getLocalUrl()).diskCacheStrategy(DiskCacheStrategy2.a)).centerCrop()).into(mLocationMapShot);
        } else {
            // cached map snapshot, named by the md5 of title and coordinates
            String strPath = AppStorage.IMESSAGE_IMAGE + "/"
                    + DemoUtils.md5("mapShot2_" + body.getTitle() + "_" + body.getLatitude() + "_" + body.getLongitude());
            if (FileUtils2.hasValidPath(strPath)) {
                mLocationPin.setVisibility(View.VISIBLE);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(host.getActivity2()).load(strPath).diskCacheStrategy(DiskCacheStrategy2.a)).centerCrop()).into(mLocationMapShot);
                // When the cached snapshot file is found, its path is also recorded as the
                // message's local path through RXMessageManager.
                RXMessageManager.getInstance().updateLocalPath(message.getMsgid(), strPath);
            } else if (StringUtils2.isEmpty(thumbUrl)) {
                mLocationPin.setVisibility(View.GONE);
                mLocationMapShot.setImageResource(R.drawable.chatview_location_map);
            } else {
                mLocationPin.setVisibility(View.VISIBLE);
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(host.getActivity2()).load(thumbUrl).diskCacheStrategy(DiskCacheStrategy2.a)).centerCrop()).into(mLocationMapShot);

            }
        }
        // A view bound earlier in night skin would otherwise keep its filter, so the day branch
        // must clear it explicitly.
        if (CommonUtils2.isNightSkin()) {
            mLocationMapShot.setColorFilter(-1728053248, PorterDuff.Mode.SRC_ATOP);
        } else {
            mLocationMapShot.clearColorFilter();
        }
        // Attaching the tag lets the host's shared listeners, which receive only the view, read
        // back which message and position were tapped.
        chattingContent.setTag(tag);
        chattingContent.setOnClickListener(host.getOnClickListener());
        chattingContent.setOnLongClickListener(host.getOnLongClickListener());
    }

    public final void initViews(ChattingItemContainer view, boolean b) {
        initBaseView(view);
        chattingTime = view.findViewById(R.id.chatting_time_tv);
        chattingUser = view.findViewById(R.id.chatting_user_tv);
        descTextView = view.findViewById(R.id.chatting_location_title);
        locationAddress = view.findViewById(R.id.chatting_location_info);
        mLocationMapShot = view.findViewById(R.id.chatting_location_bg);
        checkBox = view.findViewById(R.id.chatting_checkbox);
        chattingMaskView = view.findViewById(R.id.chatting_maskview);
        chattingContent = view.findViewById(R.id.chatting_click_area);
        relativeLayout = view.findViewById(R.id.re_location);
        mLocationPin = view.findViewById(R.id.chatting_content_pin);
        // When b is true the row type is 10, and the state icon and progress bar are not looked
        // up. Otherwise both are looked up and the type is 11.
        if (b) {
            type = 10;
            return;
        }
        uploadState = view.findViewById(R.id.chatting_state_iv);
        progressBar = view.findViewById(R.id.chatting_load_progress);
        type = 11;
    }

    @Override
    public final ProgressBar getProgressBar() {
        // The progress bar is looked up lazily from baseView, because initViews leaves it
        // unassigned when b is true.
        if (progressBar == null) {
            progressBar = baseView.findViewById(R.id.chatting_load_progress);
        }
        return progressBar;
    }

    public LocationMessageView(int i) {
        super(i);
    }
}
