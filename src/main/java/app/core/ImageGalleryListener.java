/*
 * Exit callback for the image preview animation; it holds only the gallery pager activity it was
 * created for.
 */
package app.core;

import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class ImageGalleryListener implements ImagePreviewAnimation.ExitCallback {
    final ECImageGalleryPagerActivity2 activity;

    public ImageGalleryListener(ECImageGalleryPagerActivity2 activity) {
        this.activity = activity;
    }
}
