/*
 * Runnable that, when run, schedules a CropImageDelayedRunnable on the crop activity's main
 * handler 800 ms later. The bitmap captured at construction is held by reference until that
 * delayed task runs.
 */
package app.core;

import android.graphics.Bitmap;

import com.yuntongxun.plugin.gallery.corp.CropImageActivity;

public final class CropImageStarter implements Runnable {
    final CropImageActivity cropImageActivity;
    final Bitmap val$cropBitmap;

    public CropImageStarter(CropImageActivity cropImageActivity2, Bitmap bitmap) {
        this.cropImageActivity = cropImageActivity2;
        this.val$cropBitmap = bitmap;
    }

    @Override
    public final void run() {
        CropImageActivity.getMainHandler(this.cropImageActivity).postDelayed(new CropImageDelayedRunnable(this), 800);
    }
}
