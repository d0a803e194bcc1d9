/*
 * Loads a gif emoticon of an emoji package (EmojiAdapter's rows) into the holder's
 * SimpleDraweeView: a Fresco controller for the parsed emoticon URL with its animation played
 * automatically; the view is tagged with the URL string.
 */
package app.core;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

public final class GifLoadRunnable implements Runnable {
    final EmojiAdapter adapter;

    final EmoticonBean2 dataBean;

    final ImageViewHolder viewHolder;

    public GifLoadRunnable(EmojiAdapter adapter, EmoticonBean2 dataBean, ImageViewHolder viewHolder) {
        this.adapter = adapter;
        this.dataBean = dataBean;
        this.viewHolder = viewHolder;
    }

    @Override
    public void run() {
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
        builder.setUri(Uri.parse(this.dataBean.getEmoUrl()));
        builder.setAutoPlayAnimations(true);
        SimpleDraweeView view = (SimpleDraweeView) this.viewHolder.mImage;
        view.setController(builder.build());
        view.setTag(this.dataBean.getEmoUrl());
    }
}
