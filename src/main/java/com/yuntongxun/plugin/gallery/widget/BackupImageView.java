/*
 * The thumbnail view of the picture picker's album list. setImage takes a path or a key built
 * from the media store ("thumb://<id>:<path>" for a picture, "vthumb://<id>:<path>" for a video),
 * shows the placeholder and then the decoded thumbnail, scaled down to the view's size, decoded
 * off the UI thread; a view reused for another key drops the late result of the old one.
 * setOrientation turns the picture by the EXIF rotation of the file.
 */
package com.yuntongxun.plugin.gallery.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackupImageView extends AppCompatImageView {
    private static final ExecutorService DECODER = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private String mKey;
    private int mOrientation;

    public BackupImageView(Context context) {
        super(context);
    }

    public BackupImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Rotation in degrees (0, 90, 180, 270) to apply to the next thumbnail. */
    public void setOrientation(int degrees, boolean apply) {
        mOrientation = degrees;
        if (apply) {
            setRotation(0);
        }
    }

    public String getImageKey() {
        return mKey;
    }

    public void setImage(final String key, String filter, Drawable placeholder) {
        mKey = key;
        setImageDrawable(placeholder);
        if (key == null) {
            return;
        }
        final int size = Math.max(getWidth(), 200);
        final int orientation = mOrientation;
        DECODER.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = rotate(decode(key, size), orientation);
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (bitmap != null && key.equals(mKey)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    static Bitmap decode(String key, int size) {
        boolean video = key.startsWith("vthumb://");
        String path = key;
        if (video || key.startsWith("thumb://")) {
            path = key.substring(key.indexOf(':', key.indexOf("://") + 3) + 1);
        }
        if (video) {
            return ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= size && bounds.outHeight / (sample * 2) >= size) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static Bitmap rotate(Bitmap bitmap, int degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }
}
