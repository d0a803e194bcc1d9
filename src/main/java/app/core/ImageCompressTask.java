/*
 * Downscales, rotates and re-encodes the images picked in ImageSelectorActivity, then returns the
 * list to the caller. For each Image, run reads the bounds and decodes with a power-of-two sample
 * size measured against the picture_send_maxwidth dimension. It then applies the EXIF rotation,
 * writes a PNG into the image-select cache directory and points the image's uri at that file. When
 * the activity's original checkbox is ticked, processing is skipped and the images go back
 * unchanged. Either way, hiding the loading view, building the result intent and finishing are
 * posted to the UI thread.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import android.view.View;
import cn.selrovel.imageselector.ImageSelectorActivity;
import cn.selrovel.imageselector.entry.Image;
import cn.selrovel.library.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public final class ImageCompressTask implements Runnable {
    public final ImageSelectorActivity activity;
    /**
     * Selected Image objects. Their uri fields are overwritten in place, and this same list is
     * returned in the result intent.
     */
    public final ArrayList images;

    public ImageCompressTask(ImageSelectorActivity activity, ArrayList images) {
        this.activity = activity;
        this.images = images;
    }

    @Override
    public final void run() {
        ImageSelectorActivity imageSelectorUI = activity;
        if (!imageSelectorUI.originalCheckBox.isChecked()) {
            ArrayList arrayList = images;
            // One entry per image, in list order. A null entry means the file could not be opened
            // or decoded, or the output could not be written.
            CircularBuffer[] results = new CircularBuffer[arrayList.size()];
            int size = arrayList.size();
            int index = 0;
            int resultIndex = 0;
            while (index < size) {
                Object item = arrayList.get(index);
                index++;
                Image image = (Image) item;
                String src = image.path;
                BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
                boundsOptions.inJustDecodeBounds = true;
                // A bounds-only decode reads the size without allocating pixels. A missing or
                // non-image file leaves width and height non-positive.
                BitmapFactory.decodeFile(src, boundsOptions);
                int width = boundsOptions.outWidth;
                int height = boundsOptions.outHeight;
                CircularBuffer result;
                if (width > 0 && height > 0) {
                    File srcFile = new File(src);
                    FileInputStream fileInputStream;
                    try {
                        fileInputStream = new FileInputStream(srcFile);
                    } catch (FileNotFoundException fileNotFoundException) {
                        fileNotFoundException.printStackTrace();
                        fileInputStream = null;
                    }
                    // If the file cannot be opened, the image gets a null entry and keeps its uri.
                    if (fileInputStream != null) {
                        Logger5.info("ImageUtil", "\u8655\u7406\u524d\u5716\u7247\u5927\u5c0f\uff1a" + width + "x" + height);
                        int maxWidth = imageSelectorUI.getResources().getDimensionPixelSize(R.dimen.picture_send_maxwidth);
                        // Power-of-two sample size, capped at 32
                        int sampleSize;
                        // The sample size is the smallest power of two above the whole-number
                        // ratio to maxWidth, at most 16, or 32 once the ratio reaches 32. Example:
                        // width 4000 and maxWidth 1000 give ratio 4, so the loop tries 2 and 4 and
                        // stops at 8. A ratio of 1.5 gives 2, and any ratio from 16 to 31 ends the
                        // loop at 16.
                        if (width > maxWidth) {
                            float ratio = (float) width / maxWidth;
                            if (!(ratio < 1.0F)) {
                                int scale = (int) ratio;
                                if (scale >= 32) {
                                    sampleSize = 32;
                                } else {
                                    sampleSize = 0;
                                    for (int shift = 1; shift < 5; shift++) {
                                        sampleSize = 1 << shift;
                                        if (sampleSize > scale) {
                                            break;
                                        }
                                    }
                                }
                            } else {
                                sampleSize = 1;
                            }
                        } else {
                            sampleSize = 1;
                        }
                        BitmapFactory.Options sampleOptions = new BitmapFactory.Options();
                        sampleOptions.inSampleSize = sampleSize;
                        Bitmap bitmap;
                        try {
                            // The stream is closed in finally, whether decoding succeeds or
                            // throws.
                            bitmap = BitmapFactory.decodeFileDescriptor(fileInputStream.getFD(), null, sampleOptions);
                        } catch (IOException iOException) {
                            iOException.printStackTrace();
                            bitmap = null;
                        } finally {
                            try {
                                fileInputStream.close();
                            } catch (IOException iOException) {
                                iOException.printStackTrace();
                            }
                        }
                        if (bitmap != null) {
                            // Rotate according to the EXIF orientation
                            int degrees;
                            try {
                                int orientation = new ExifInterface(src).getAttributeInt("Orientation", 1);
                                // EXIF orientation 3 maps to 180 degrees, 6 to 90 and 8 to 270.
                                // Every other value, including the default 1 or a failed read,
                                // means no rotation.
                                degrees = orientation != 3 ? (orientation != 6 ? (orientation != 8 ? 0 : 270) : 90) : 180;
                            } catch (IOException iOException) {
                                iOException.printStackTrace();
                                degrees = 0;
                            }
                            Matrix matrix = new Matrix();
                            matrix.postRotate(degrees);
                            // With zero degrees the matrix is identity, so the output keeps the
                            // sampled size.
                            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            String dir = ImageSelectCache.getImageSelectDir(imageSelectorUI);
                            // The destination keeps the source file name inside a per-index
                            // folder of the cache directory, so sources that share a name stay apart.
                            File destFile = new File(dir + File.separator + resultIndex, srcFile.getName());
                            Logger5.debug("sys.out", "dest:" + destFile.getAbsolutePath());
                            boolean written = true;
                            if (rotated != null) {
                                File parentFile = destFile.getParentFile();
                                // Missing parent directories and the file itself are created
                                // before writing. Failures here are only logged.
                                if (!parentFile.exists()) {
                                    parentFile.mkdirs();
                                }
                                if (!destFile.exists()) {
                                    try {
                                        destFile.createNewFile();
                                    } catch (IOException iOException) {
                                        iOException.printStackTrace();
                                    }
                                }
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                // The whole PNG is built in memory first and then handed to
                                // writeBytes in one call.
                                rotated.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                byte[] bytes = outputStream.toByteArray();
                                try {
                                    FileUtils3.writeBytes(destFile, bytes);
                                    outputStream.close();
                                } catch (IOException iOException) {
                                    iOException.printStackTrace();
                                    written = false;
                                }
                            }
                            Logger5.info("ImageUtil", "\u8655\u7406\u5f8c\u5716\u7247\u5927\u5c0f\uff1a" + rotated.getWidth() + "x" + rotated.getHeight());
                            // Successful entries carry the destination path and the final pixel
                            // size, which reflects both sampling and rotation: 90 or 270 degrees
                            // swaps width and height.
                            result = written ? new CircularBuffer(destFile.getAbsolutePath(), rotated.getWidth(), rotated.getHeight(), 0) : null;
                        } else {
                            result = null;
                        }
                    } else {
                        result = null;
                    }
                } else {
                    // Images whose bounds cannot be read still get a non-null entry with no path
                    // and flag 1, so their uri is left alone.
                    result = new CircularBuffer(null, width, height, 1);
                }
                results[resultIndex] = result;
                // Images that could not be processed keep their current uri
                if (results[resultIndex] != null && results[resultIndex].array != null) {
                    image.uri = Uri.fromFile(new File((String) results[resultIndex].array));
                }
                ++resultIndex;
            }
        }
        // Posting keeps the view and activity calls on the main thread. This runs even when
        // nothing was compressed.
        imageSelectorUI.runOnUiThread(new Runnable() {

            @Override
            public final void run() {
                ImageCompressTask imageCompressTask = ImageCompressTask.this;
                imageCompressTask.activity.loadingView.setVisibility(View.GONE);
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("select_result", imageCompressTask.images);
                intent.putExtra("is_camera_image", false);
                // The result carries the same images list under select_result, with
                // is_camera_image set to false, and the activity closes right after.
                imageCompressTask.activity.setResult(Activity.RESULT_OK, intent);
                imageCompressTask.activity.finish();
            }
        });
    }
}
