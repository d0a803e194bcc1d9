/*
 * Click handler for a quoted video in a reply: plays it in the sight player, like a tap on a
 * video row. A downloaded copy (the quote's local path) is played from the file; otherwise the
 * player gets the quote's remote address. The quoted preview image is the player's thumbnail.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import java.io.File;

public final class VideoReferenceClickListener implements View.OnClickListener {
    final ReferenceMessageViewHolder holder;
    final ListPageHost host;
    final ChatMessage quote;

    public VideoReferenceClickListener(ReferenceMessageViewHolder holder, ListPageHost host, ChatMessage quote) {
        this.holder = holder;
        this.host = host;
        this.quote = quote;
    }

    @Override
    public void onClick(View v) {
        Activity activity = host.getActivity2();
        if (activity == null) {
            return;
        }
        String localUrl = quote.getLocalUrl();
        String sightUrl = !TextUtils.isEmpty(localUrl) && new File(localUrl).exists() ? localUrl : quote.getUrl();
        if (TextUtils.isEmpty(sightUrl)) {
            ToastUtil2.showToastMessageRes(com.yuntongxun.plugin.im.R.string.ytx_file_download_failed, 0);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("com.yuntongxun.rongxin.msgId", quote.getOriginalMsgId());
        intent.putExtra("com.yuntongxun.rongxin.sightUrl", sightUrl);
        intent.putExtra("com.yuntongxun.rongxin.sighThumbnailUrl", quote.getVideoThum());
        intent.setClassName(activity, "com.yuntongxun.plugin.im.ui.sight.SightVideoPlayUI");
        ImageGalleryLauncher.launchWithLocation(activity, ReferenceMessageViewHolder.getReferenceContentImage(holder), intent);
    }
}
