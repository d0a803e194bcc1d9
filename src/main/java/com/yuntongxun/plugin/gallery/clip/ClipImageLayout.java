/*
 * The crop view of the avatar clip screen: the picture under a square frame that spans the width
 * less a margin on each side. The picture starts scaled to cover the frame and centred on it; it
 * can be dragged and pinched but never leaves a gap inside the frame. clipBitmap returns what
 * the frame shows, at the frame's size in pixels.
 */
package com.yuntongxun.plugin.gallery.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {

    /** Told when the picture inside the frame changed; both calls have empty defaults. */
    public interface OnClipImageLayoutListener {
        default void onImageLoaded(Bitmap bitmap) {
        }

        default void onImageMoved(RectF imageBounds) {
        }
    }

    /** Margin left and right of the frame, in dp. */
    public static final int HORIZONTAL_PADDING_DP = 20;
    /** How far past the covering scale a pinch may zoom in. */
    public static final float MAX_SCALE = 4f;

    private final ImageView mImageView;
    private final BorderView mBorderView;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    private final int mHorizontalPadding;
    private Bitmap mBitmap;
    private float mMinScale = 1f;
    private float mLastX;
    private float mLastY;
    private int mPointerId = -1;
    private OnClipImageLayoutListener mListener;

    public ClipImageLayout(Context context) {
        this(context, null);
    }

    public ClipImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHorizontalPadding = Math.round(HORIZONTAL_PADDING_DP * context.getResources().getDisplayMetrics().density);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mBorderView = new BorderView(context);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mBorderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(mMinScale, Math.min(mMinScale * MAX_SCALE, current * factor));
                mMatrix.postScale(target / current, target / current, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    public void setOnClipImageLayoutListener(OnClipImageLayoutListener listener) {
        mListener = listener;
    }

    /** Loads the picture at this path (scaled down to at most twice the screen width). */
    public void setParams(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int limit = Math.max(1, getResources().getDisplayMetrics().widthPixels * 2);
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= limit || bounds.outHeight / (sample * 2) >= limit) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        setImageBitmap(BitmapFactory.decodeFile(path, options));
    }

    public void setImageBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        mImageView.setImageBitmap(bitmap);
        if (getWidth() > 0) {
            fitToFrame();
        } else {
            requestLayout();
        }
        if (mListener != null && bitmap != null) {
            mListener.onImageLoaded(bitmap);
        }
    }

    /** The square that gets clipped, in this view's coordinates. */
    public Rect getFrame() {
        int side = Math.max(0, getWidth() - 2 * mHorizontalPadding);
        int top = (getHeight() - side) / 2;
        return new Rect(mHorizontalPadding, top, mHorizontalPadding + side, top + side);
    }

    /** Where the picture is drawn now, in this view's coordinates. */
    public RectF getImageBounds() {
        if (mBitmap == null) {
            return new RectF();
        }
        RectF r = new RectF(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        mMatrix.mapRect(r);
        return r;
    }

    /** What the frame shows, at the frame's size; null before a picture is loaded. */
    public Bitmap clipBitmap() {
        Rect frame = getFrame();
        if (mBitmap == null || frame.width() <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(frame.width(), frame.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix m = new Matrix(mMatrix);
        m.postTranslate(-frame.left, -frame.top);
        canvas.drawBitmap(mBitmap, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    /** Moves the picture by this many pixels, kept covering the frame. */
    public void moveBy(float dx, float dy) {
        mMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitToFrame();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPointerId = event.getPointerId(0);
                mLastX = event.getX();
                mLastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int index = event.findPointerIndex(mPointerId);
                if (index >= 0) {
                    if (!mScaleDetector.isInProgress()) {
                        moveBy(event.getX(index) - mLastX, event.getY(index) - mLastY);
                    }
                    mLastX = event.getX(index);
                    mLastY = event.getY(index);
                }
                return true;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                int up = event.getActionIndex();
                if (event.getPointerId(up) == mPointerId) {
                    int other = up == 0 ? 1 : 0;
                    mPointerId = event.getPointerId(other);
                    mLastX = event.getX(other);
                    mLastY = event.getY(other);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mPointerId = -1;
                return true;
            default:
                return true;
        }
    }

    private void fitToFrame() {
        Rect frame = getFrame();
        if (mBitmap == null || frame.width() <= 0) {
            return;
        }
        mMinScale = Math.max((float) frame.width() / mBitmap.getWidth(), (float) frame.height() / mBitmap.getHeight());
        mMatrix.reset();
        mMatrix.postScale(mMinScale, mMinScale);
        mMatrix.postTranslate(frame.centerX() - mBitmap.getWidth() * mMinScale / 2f,
                frame.centerY() - mBitmap.getHeight() * mMinScale / 2f);
        applyMatrix();
    }

    private float currentScale() {
        float[] v = new float[9];
        mMatrix.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Pulls the picture back so it covers the frame, then shows it. */
    private void applyMatrix() {
        RectF r = getImageBounds();
        Rect frame = getFrame();
        float dx = 0;
        float dy = 0;
        if (r.left > frame.left) {
            dx = frame.left - r.left;
        } else if (r.right < frame.right) {
            dx = frame.right - r.right;
        }
        if (r.top > frame.top) {
            dy = frame.top - r.top;
        } else if (r.bottom < frame.bottom) {
            dy = frame.bottom - r.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        mImageView.setImageMatrix(mMatrix);
        if (mListener != null) {
            mListener.onImageMoved(getImageBounds());
        }
    }

    /** Dims everything outside the frame and draws the frame's edge. */
    private final class BorderView extends View {
        private final Paint mShade = new Paint();
        private final Paint mEdge = new Paint(Paint.ANTI_ALIAS_FLAG);

        BorderView(Context context) {
            super(context);
            mShade.setColor(Color.argb(0x99, 0, 0, 0));
            mEdge.setColor(Color.WHITE);
            mEdge.setStyle(Paint.Style.STROKE);
            mEdge.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Rect f = getFrame();
            canvas.drawRect(0, 0, getWidth(), f.top, mShade);
            canvas.drawRect(0, f.bottom, getWidth(), getHeight(), mShade);
            canvas.drawRect(0, f.top, f.left, f.bottom, mShade);
            canvas.drawRect(f.right, f.top, getWidth(), f.bottom, mShade);
            canvas.drawRect(f, mEdge);
        }
    }
}
