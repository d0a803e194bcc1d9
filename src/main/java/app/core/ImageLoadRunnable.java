/*
 * Loads an emoticon image into the holder's SimpleDraweeView. It takes a controller builder from
 * Fresco (the supplier SharedState2.sharedDialog stood for), sets the parsed emoticon URL as its
 * source with retainImage off, and builds a controller for the view. It then tags the view with the same URL string.
 */
package app.core;

import android.net.Uri;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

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
        PipelineDraweeControllerBuilder request = Fresco.newDraweeControllerBuilder();
        request.setUri(uri);
        request.setRetainImageOnFailure(false);
        DraweeController controller = request.build();
        ((SimpleDraweeView) this.viewHolder.mImage).setController(controller);
        ((SimpleDraweeView) this.viewHolder.mImage).setTag(this.dataBean.getEmoUrl());
    }
}
