/*
 * Click handler for one chat item that looks up the message at the stored position and opens
 * either a video player or an image gallery. Both launch through
 * ImageGalleryLauncher.launchWithLocation with the item's view. Video messages start the player
 * activity by class name with the message id, a video URL and thumbnail extras. Other messages
 * open the gallery only when their file body has a local path. Nothing happens when the adapter
 * has no item listener or the message is null.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.yuntongxun.ecsdk.im.ECFileMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

import java.io.File;

public final class VideoItemClickListener implements View.OnClickListener {

    final ChatAdapter chatAdapter;

    final int position;

    final ChatAdapter.ItemHolder holder;

    public VideoItemClickListener(ChatAdapter chatAdapter, int i, ChatAdapter.ItemHolder itemHolder) {
        this.chatAdapter = chatAdapter;
        this.position = i;
        this.holder = itemHolder;
    }

    @Override
    public void onClick(View view) {
        if (ChatAdapter.getItemListener(this.chatAdapter) == null) {
            return;
        }
        ChatAdapter.ItemListener listener = ChatAdapter.getItemListener(this.chatAdapter);
        RXMessage rXMessage = this.chatAdapter.datas.get(this.position).rxMessage;
        View itemView = this.holder.itemView;
        // The item listener is cast to VideoHistoryGridFragment to reach its activity; a listener
        // of another type throws ClassCastException here.
        Fragment fragment = (VideoHistoryGridFragment) listener;
        if (rXMessage != null) {
            if (rXMessage.getBody() instanceof ECVideoMessageBody) {
                ECVideoMessageBody eCVideoMessageBody = (ECVideoMessageBody) rXMessage.getBody();
                String localUrl = eCVideoMessageBody.getLocalUrl();
                // An empty or null local URL gives no File, which forces the remote URL below.
                File file = TextUtils.isEmpty(localUrl) ? null : new File(localUrl);
                Intent intent = new Intent();
                intent.putExtra("com.yuntongxun.rongxin.msgId", rXMessage.getMsgid());
                // Play the local file when it is a downloaded mp4, otherwise stream the remote one
                if (eCVideoMessageBody.getLocalUrl() == null || !eCVideoMessageBody.getLocalUrl().endsWith(".mp4") || file == null || !file.exists()) {
                    intent.putExtra("com.yuntongxun.rongxin.sightUrl", eCVideoMessageBody.getRemoteUrl());
                } else {
                    intent.putExtra("com.yuntongxun.rongxin.sightUrl", eCVideoMessageBody.getLocalUrl());
                }
                intent.setClassName(fragment.getActivity(), "com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI");
                // The local URL is also sent as a thumbnail path only when it does not end in .mp4
                // and contains thumb_, such as a local thumb_1.jpg.
                if (eCVideoMessageBody.getLocalUrl() != null && !eCVideoMessageBody.getLocalUrl().endsWith(".mp4") && eCVideoMessageBody.getLocalUrl().contains("thumb_")) {
                    intent.putExtra("com.yuntongxun.rongxin.sighThumbnailPath", eCVideoMessageBody.getLocalUrl());
                }
                // The thumbnail URL is always put, even when the body has none.
                intent.putExtra("com.yuntongxun.rongxin.sighThumbnailUrl", eCVideoMessageBody.getThumbnailUrl());
                ImageGalleryLauncher.launchWithLocation(fragment.getActivity(), itemView, intent);
                return;
            }
            // Any non-video body is cast to ECFileMessageBody; a body of another type throws
            // ClassCastException.
            if (!TextUtils.isEmpty(((ECFileMessageBody) rXMessage.getBody()).getLocalUrl())) {
                Intent intent = new Intent(fragment.getActivity(), ECImageGalleryPagerActivity2.class);
                intent.putExtra("message_id", rXMessage.getMsgid());
                ImageGalleryLauncher.launchWithLocation(fragment.getActivity(), itemView, intent);
            }
        }
    }
}
