/*
 * Draws one user's video bitmaps onto a SurfaceView by locking its SurfaceHolder canvas.
 * setSurfaceView binds the holder and calls surfaceCreated directly to size the destination
 * rectangle. initOpenGlView then registers this object for later surface events and builds the
 * paints. surfaceCreated and surfaceChanged recompute dstRect as the surface size times the scale
 * factors stored by SetCoordinates, and report it to OnViewHolderListener and to the holder-change
 * callback. delete drops the holder and both callbacks, so later onDrawBitmap calls return early.
 */
package com.yuntongxun.ecsdk.core.video;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.yuntongxun.ecsdk.Logger;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

//渲染器
public class SurfaceRenderer extends IRender implements SurfaceHolder.Callback {

    private static final String TAG = ECLogger
            .getLogger(SurfaceRenderer.class);

    /**
     * Set by setSurfaceView, replaced in surfaceChanged and cleared by delete; while it is null,
     * frames are skipped.
     */
    private SurfaceHolder mSurfaceHolder;
    /**
     * Identifies the user whose rectangle is passed back through
     * OnViewHolderListener.changeDestRect.
     */
    private String mRenderUser;
    private OnSurfaceHolderChangedCallback mOnSurfaceHolderChangedCallback;
    private OnViewHolderListener mCallback;

    // Draw bitmap rect
    private Rect srcRect = new Rect();

    // Draw dst rect
    private Rect dstRect = new Rect();

    // Draw scale factor
    private float dstBottomScale = 1;
    /**
     * The scale factors multiply the surface width and height in changeDestRect; the default of 1
     * gives the full surface.
     */
    private float dstRightScale = 1;

    /**
     * onDrawBitmap draws frames with mPaint, which has bitmap filtering turned off; mPaint2 takes
     * its stroke width from mStrokeWidth.
     */
    Paint mPaint;
    Paint mPaint2;
    Paint mPaint3;
    /**
     * Read only when initOpenGlView builds mPaint2, so changing it later does not affect an
     * existing paint.
     */
    int mStrokeWidth = 4;

    /**
     * Nothing is drawn until setSurfaceView supplies a holder.
     */
    public SurfaceRenderer(String user, OnViewHolderListener callback) {
        this.mRenderUser = user;
        this.mCallback = callback;
    }

    /** The key this renderer draws for (the user or call id given to the constructor). */
    public String getRenderKey() {
        return mRenderUser;
    }

    /**
     * 设置窗口大小
     */
    private void changeDestRect(int width, int height) {
        // left and top stay at their Rect default unless changed elsewhere, so right = left +
        // width × scale; for example, a width of 720 with a right scale of 0.5 gives right = 360.
        // The same dstRect object is passed to the listener, not a copy.
        Logger.w(TAG, "changedestrect called");
        Rect dst = this.dstRect;
        dst.right = (int) (dst.left + width * dstRightScale);
        dst.bottom = (int) (dst.top + height * dstBottomScale);
        if (mCallback != null) {
            mCallback.changeDestRect(mRenderUser, dst);
        }
        // The current holder is passed on and may already be null after delete.
        if (mOnSurfaceHolderChangedCallback != null) {
            // 当窗口修改大小时，必须重新刷新一下Surface元素
            mOnSurfaceHolderChangedCallback.onSurfaceHolderChanged(mSurfaceHolder);
        }
    }

    /**
     * Each call adds this object as a holder callback again and replaces all three paints.
     */
    private void initOpenGlView() {
        Logger.w(TAG, "initopenglview called");
        mSurfaceHolder.addCallback(this);
        mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setFilterBitmap(false);
        // 绘制矩形边框
        mPaint2 = new Paint();
        mPaint2.setColor(Color.WHITE);
        mPaint2.setStyle(Paint.Style.STROKE);
        mPaint2.setStrokeWidth(mStrokeWidth);
        // 绘制文本
        mPaint3 = new Paint();
        mPaint3.setColor(Color.WHITE);
        mPaint3.setAntiAlias(true);

    }

    /**
     * Only right and bottom are kept, as scale factors; left and top are only logged. The new
     * factors apply at the next changeDestRect.
     */
    public void SetCoordinates(float left, float top, float right, float bottom) {
        Logger.w(TAG, "setcoordinates called");
        ECLogger.d(TAG, "SetCoordinates " + left + "," + top + ":"+ right + "," + bottom);
        this.dstRightScale = right;
        this.dstBottomScale = bottom;
    }

    @Override
    public void delete() {
        Logger.w(TAG, "delete called");
        this.mOnSurfaceHolderChangedCallback = null;
        if (mSurfaceHolder != null) {
            mSurfaceHolder.removeCallback(this);
        }
        mSurfaceHolder = null;
        mCallback = null;
        return;
    }

    /**
     * The rect is stored in srcRect, but drawing always uses the whole bitmap, scaled from the
     * top-left corner.
     */
    public void onDrawBitmap(Bitmap bitmap, Rect rect) {
        Logger.w(TAG, "ondrawbitmap called");
        try {
            if (mSurfaceHolder == null) {
                ECLogger.e(TAG, "mSurfaceHolder null !");
                return;
            }

            if (bitmap == null || bitmap.isRecycled()) {
                ECLogger.e(TAG,
                        "onDrawBitmap, bitmap null or isRecycled!");
                return;
            }

            this.srcRect = rect;
            // Passing null locks the whole surface; each successful lock is paired with
            // unlockCanvasAndPost.
            Canvas canvas = mSurfaceHolder.lockCanvas(null);
            if (canvas == null) {
                ECLogger.w(TAG, "canvas is null...");
                return;
            }

            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            Matrix m = new Matrix();
            // For a 1080×1920 canvas and a 480×640 bitmap, t1 = 2.25 and t2 = 3.0, so t2 is used
            // and the frame becomes 1440×1920, clipped on the right. For a 1920×1080 canvas, t1 =
            // 4 is kept and the frame becomes 1920×2560, clipped at the bottom.
            float t1 = canvas.getWidth() / (float) w;
            float t2 = canvas.getHeight() / (float) h;

            // Keep the width scale only for a portrait bitmap whose width scale is larger
            if (!(t1 > t2) || w >= h) {
                t1 = t2;
            }
            m.postScale(t1, t1);
            try {
                canvas.drawBitmap(bitmap, m, mPaint);
            } finally {
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on onDrawBitmap");
            return;
        }
    }

    public void setSurfaceView(final SurfaceView surfaceView,
                               final OnSurfaceHolderChangedCallback callback) {
        Logger.w(TAG, "setSurfaceview");
        if (surfaceView == null) {
            ECLogger.w(TAG, "Remote SurfaceView is null...");
            return;
        }

        mSurfaceHolder = surfaceView.getHolder();
        if (mSurfaceHolder == null) {
            ECLogger.w(TAG, "Remote SurfaceHolder is null...");
            return;
        }

        mOnSurfaceHolderChangedCallback = callback;
        ECLogger.w(TAG, "Remote SurfaceView init...");
        // Calling surfaceCreated directly sizes dstRect immediately, before initOpenGlView
        // registers the holder callback.
        surfaceCreated(mSurfaceHolder);
        initOpenGlView();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        ECLogger.d(TAG,
                "mSurfaceChange format %d , width %d , height %d",
                format, width, height);
        try {
            // Removing the callback before adding it keeps exactly one registration, even when the
            // same holder is passed in again.
            if (this.mSurfaceHolder != null) {
                this.mSurfaceHolder.removeCallback(this);
            }
            this.mSurfaceHolder = holder;
            this.mSurfaceHolder.addCallback(this);
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on surfaceChanged");
        }
        // This runs even if swapping the holder threw.
        changeDestRect(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        ECLogger.d(TAG,
                "SurfaceRender::surfaceCreated");
        // Uses the stored holder rather than the argument; the canvas is locked only to confirm
        // the surface is drawable before reading its frame, then it is posted back.
        if (mSurfaceHolder != null) {
            Canvas canvas = mSurfaceHolder.lockCanvas();
            if (canvas != null) {
                Rect dst = mSurfaceHolder.getSurfaceFrame();
                if (dst != null) {

                    // For a frame of (0,0,1280,720) this passes 1280 and 720, which are then
                    // multiplied by the scale factors.
                    changeDestRect(dst.right - dst.left, dst.bottom
                            - dst.top);

                    ECLogger.d(
                            TAG,
                            "SurfaceRender::surfaceCreated"
                                    + " dst.left:" + dst.left + " dst.top:"
                                    + dst.top + " dst.right:" + dst.right
                                    + " dst.bottom:" + dst.bottom
                                    + " srcRect.left:" + srcRect.left
                                    + " srcRect.top:" + srcRect.top
                                    + " srcRect.right:" + srcRect.right
                                    + " srcRect.bottom:" + srcRect.bottom
                                    + " dstRect.left:" + dstRect.left
                                    + " dstRect.top:" + dstRect.top
                                    + " dstRect.right:" + dstRect.right
                                    + " dstRect.bottom:" + dstRect.bottom);
                }
                mSurfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Logger.w(TAG, "Surfaceview destoryed called");
        ECLogger.d(TAG, "SurfaceRenderer::surfaceDestroyed");
        // A null holder tells the callback that the surface is gone; mSurfaceHolder itself is left
        // unchanged.
        if (mOnSurfaceHolderChangedCallback != null) {
            mOnSurfaceHolderChangedCallback.onSurfaceHolderChanged(null);
        }
    }

    /**
     * Receives the user name and the recomputed destination rectangle every time the surface size
     * is applied.
     */
    public interface OnViewHolderListener {

        /**
         * 重新修改绘制窗口大小
         *
         * @param user
         * @param rect
         */
        public void changeDestRect(String user, Rect rect);

    }

}
