/*
 * Starts photo capture from the image selector's camera cell.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class ImageSelectorClickListener3 implements View.OnClickListener {
    // 点击拍照按钮拍照
    public final ImageSelectAdapter owner;

    public ImageSelectorClickListener3(ImageSelectAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Without a loader nothing happens. Otherwise the loader's target is cast to
        // ImageSelectorActivity, so a target of any other type would throw.
        if (owner.imageLoader != null) {
            ((ImageSelectorActivity) owner.imageLoader.target).takePhoto();
        }
    }
}
