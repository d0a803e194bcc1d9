/*
 * On confirm, shows the activity's progress view and compresses the adapter's selected images on a
 * new thread through ImageCompressTask. Nothing happens while the adapter is still null.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class ImageSelectorConfirmListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;

    public ImageSelectorConfirmListener(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int requestCode = ImageSelectorActivity.REQUEST_CODE;
        ImageSelectorActivity imageSelectorActivity = this.activity;
        if (imageSelectorActivity.adapter == null) {
            return;
        }
        imageSelectorActivity.progressView.setVisibility(View.VISIBLE);
        // Compression runs off the UI thread. Each click that passes the adapter check starts its
        // own thread.
        new Thread(new ImageCompressTask(imageSelectorActivity, imageSelectorActivity.adapter.selectedImages)).start();
    }
}
