/*
 * Zoom and pan of a PhotoView: pinch scales the picture about the fingers (1x to 3x), a double tap
 * toggles 1x / 2x, a drag moves a zoomed picture within its bounds, a single tap goes to the
 * view's tap listener and a long press to its long-click listener. The picture is drawn through an
 * image matrix fitted to the view (fit centre) times the user's zoom.
 */
package com.yuntongxun.plugin.common.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.common.view.photoview.listener.OnViewExitListener;

import app.core.PhotoLongPressListener;

public class PhotoAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {
    private static final float MIN_SCALE = 1.0f;
    private static final float MAX_SCALE = 3.0f;

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private ImageView.ScaleType mScaleType = ImageView.ScaleType.FIT_CENTER;
    View.OnLongClickListener mLongClickListener;
    OnViewExitListener mTapListener;

    public PhotoAttacher(ImageView imageView) {
        mImageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, getScale() * factor));
                factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(imageView.getContext(), new PhotoLongPressListener(this));
        mGestureDetector.setOnDoubleTapListener(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mTapListener != null) {
                    mTapListener.onViewExit();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float target = getScale() > 1.01f ? MIN_SCALE : 2.0f;
                float factor = target / getScale();
                mSuppMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }
        });
    }

    public static View.OnLongClickListener getOnLongClickListener(PhotoAttacher attacher) {
        return attacher.mLongClickListener;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /** The user's zoom; 1 when the picture is shown fitted. */
    public float getScale() {
        float[] values = new float[9];
        mSuppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
        update();
    }

    /** Back to the fitted picture (after a new drawable or layout). */
    public void update() {
        mSuppMatrix.reset();
        Drawable d = mImageView.getDrawable();
        int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        mBaseMatrix.reset();
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            Matrix.ScaleToFit fit = mScaleType == ImageView.ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : mScaleType == ImageView.ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
            mBaseMatrix.setRectToRect(src, dst, fit);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        keepInBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setImageMatrix(mDrawMatrix);
    }

    /** Keeps the zoomed picture covering the view (or centred where it is smaller). */
    private void keepInBounds() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return;
        }
        Matrix m = new Matrix(mBaseMatrix);
        m.postConcat(mSuppMatrix);
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        m.mapRect(rect);
        float vw = mImageView.getWidth(), vh = mImageView.getHeight();
        float dx = 0, dy = 0;
        if (rect.width() <= vw) {
            dx = (vw - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < vw) {
            dx = vw - rect.right;
        }
        if (rect.height() <= vh) {
            dy = (vh - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < vh) {
            dy = vh - rect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
    }

    private float mLastX, mLastY;

    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        boolean handled = mScaleDetector.onTouchEvent(ev);
        handled |= mGestureDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mScaleDetector.isInProgress() && getScale() > 1.01f) {
                    mSuppMatrix.postTranslate(ev.getX() - mLastX, ev.getY() - mLastY);
                    applyMatrix();
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                mLastX = ev.getX();
                mLastY = ev.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            update();
        }
    }
}
