/*
 * Draws a member's decoded video frames (bitmaps) into a SurfaceView, scaled into the
 * destination rectangle that changeDestRect sets (by default the whole surface).
 */
package com.yuntongxun.ecsdk.core.voip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class ViESurfaceRenderer implements SurfaceHolder.Callback {

    private final SurfaceHolder surfaceHolder;
    private final Rect dstRect = new Rect();
    private boolean userRect;

    public ViESurfaceRenderer(SurfaceView view) {
        surfaceHolder = view.getHolder();
        surfaceHolder.addCallback(this);
    }

    public synchronized void changeDestRect(Rect destRect) {
        dstRect.set(destRect);
        userRect = true;
    }

    @Override
    public synchronized void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (!userRect) {
            dstRect.set(0, 0, width, height);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public synchronized void drawBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas != null) {
            try {
                canvas.drawBitmap(bitmap, null, dstRect, null);
            } finally {
                surfaceHolder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
