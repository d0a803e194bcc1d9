/*
 * The select mark of one picture in the image selector's grid: toggles the picture in the
 * selection, within the single-choice and count limits of the adapter.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.entry.Image;

public final class SelectIconClickListener implements View.OnClickListener {
    final ImageSelectAdapter adapter;
    final ImageSelectAdapter.ImageViewHolder holder;
    final Image image;

    public SelectIconClickListener(ImageSelectAdapter adapter, ImageSelectAdapter.ImageViewHolder holder, Image image) {
        this.adapter = adapter;
        this.holder = holder;
        this.image = image;
    }

    @Override
    public void onClick(View v) {
        ImageSelectAdapter.toggleSelection(adapter, holder, image);
    }
}
