/*
 * Runnable that asks a SurfaceRenderer to draw a bitmap into a given rectangle. It checks no
 * listener and writes no log.
 */
package com.yuntongxun.ecsdk.core.call;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.yuntongxun.ecsdk.core.video.SurfaceRenderer;

class CallController$1$17 implements Runnable {
	final CallController$1 this$1;
	final SurfaceRenderer val$mSurfaceRenderer;
	final Bitmap val$bitmap;
	final Rect val$inRect;

	public CallController$1$17(CallController$1 outer, SurfaceRenderer renderer, Bitmap bitmap, Rect inRect) {
		this.this$1 = outer;
		this.val$mSurfaceRenderer = renderer;
		this.val$bitmap = bitmap;
		this.val$inRect = inRect;
	}

	@Override
	public void run() {
		// The Bitmap and Rect are the references captured at construction, so any change made to
		// them before this runs is what gets drawn.
		this.val$mSurfaceRenderer.onDrawBitmap(this.val$bitmap, this.val$inRect);
	}
}
