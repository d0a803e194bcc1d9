/*
 * Detaches the bitmap from the crop view and then recycles it.
 */
package app.core;

import android.graphics.Bitmap;

import com.yuntongxun.plugin.gallery.corp.CropImageActivity;
import com.yuntongxun.plugin.gallery.corp.CropImageView;

public final class CropRecycleTask implements Runnable {
    final Bitmap bitmap;
    final CropImageActivity activity;

    public CropRecycleTask(CropImageActivity cropImageActivity, Bitmap bitmap) {
        activity = cropImageActivity;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CropImageView cropImageView = CropImageActivity.getImageView(activity);
        // The view is handed an empty RotatedBitmap first, so that it no longer holds the bitmap
        // that is recycled on the next line.
        cropImageView.setRotatedBitmap(new RotatedBitmap(0, null), true);
        bitmap.recycle();
    }
}
