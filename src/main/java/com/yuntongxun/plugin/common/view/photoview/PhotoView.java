/*
 * ImageView that can be zoomed and moved by the user (its PhotoAttacher): pinch, double tap,
 * drag, tap to leave and long press. A new picture is shown fitted again.
 */
package com.yuntongxun.plugin.common.view.photoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yuntongxun.plugin.common.view.photoview.listener.OnViewExitListener;

public class PhotoView extends AppCompatImageView {
    private PhotoAttacher mAttacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAttacher = new PhotoAttacher(this);
    }

    public PhotoAttacher getAttacher() {
        return mAttacher;
    }

    public float getScale() {
        return mAttacher.getScale();
    }

    /** Shows the picture fitted the given way, un-zoomed. */
    public void setScaleFitCenter(ScaleType scaleType) {
        mAttacher.setScaleType(scaleType);
    }

    public void setOnPhotoTapListener(OnViewExitListener listener) {
        mAttacher.mTapListener = listener;
    }

    @Override
    public void setOnLongClickListener(OnLongClickListener listener) {
        mAttacher.mLongClickListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (mAttacher != null) {
            mAttacher.update();
        }
    }
}
