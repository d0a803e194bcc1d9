/*
 * Second stage of CropImageStarter: after the delay, it passes the starter's stored bitmap to
 * CropImageActivity.setCropBitmap for the starter's activity.
 */
package app.core;

import com.yuntongxun.plugin.gallery.corp.CropImageActivity;

public final class CropImageDelayedRunnable implements Runnable {
    final CropImageStarter cropImageStarter;

    public CropImageDelayedRunnable(CropImageStarter cropImageStarter) {
        this.cropImageStarter = cropImageStarter;
    }

    @Override
    public final void run() {
        CropImageActivity.setCropBitmap(this.cropImageStarter.cropImageActivity, this.cropImageStarter.val$cropBitmap);
    }
}
