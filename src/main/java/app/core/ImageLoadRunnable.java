/*
 * Loads an emoticon image into the holder's SimpleDraweeView. It takes the ImageRequest from
 * SharedState2.sharedDialog, sets the parsed emoticon URL as its source with retainImage off, and
 * builds a controller for the view. It then tags the view with the same URL string.
 */
package app.core;

import android.net.Uri;
import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ImageLoadRunnable implements Runnable {
    final EmojiExpressionAdapter adapter;

    final EmoticonBean dataBean;

    final ImageViewHolder viewHolder;

    public ImageLoadRunnable(EmojiExpressionAdapter adapter, EmoticonBean dataBean, ImageViewHolder viewHolder) {
        this.adapter = adapter;
        this.dataBean = dataBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        Uri uri = Uri.parse(this.dataBean.getEmoUrl());
        ImageRequest request = SharedState2.sharedDialog.get();
        request.setSource(uri);
        request.retainImage = false;
        DraweeRequest controller = request.build();
        ((SimpleDraweeView) this.viewHolder.mImage).setController(controller);
        ((SimpleDraweeView) this.viewHolder.mImage).setTag(this.dataBean.getEmoUrl());
    }
}
