/*
 * Displays a drawable that the user can pinch-zoom and drag, with every transform held in one
 * Matrix that is applied as the image matrix. onMeasure first fits the drawable centred in the
 * view and stores its fitted size in origWidth/origHeight. The scale listener then multiplies the
 * matrix by the pinch factor within minScale..maxScale and tracks the running zoom in saveScale,
 * while the touch listener pans during a drag. After each change, fixTrans pulls the translation
 * back so the image stays within the view edges.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * A zoomable ImageView. See inner class ScaleListener for a description
 * of the pinch gesture listener.
 */
public class TouchImageView extends ImageView {
	/**
	 * The only transform for measuring, zooming and panning; each change is post-applied and then
	 * pushed to the view with setImageMatrix.
	 */
	Matrix matrix;
	// We can be in one of these 3 states
	static final int NONE = 0;
	static final int DRAG = 1;
	static final int ZOOM = 2;
	// Maximum finger travel (px) for a touch to count as a click
	static final int CLICK = 3;
	/**
	 * Only DRAG lets ACTION_MOVE pan. Once a pinch sets ZOOM, panning stays off until the next
	 * ACTION_DOWN.
	 */
	int mode = NONE;

	// Remember some things for zooming
	PointF last = new PointF();
	/**
	 * last is the previous pointer position, used for pan deltas; start is the down position, used
	 * to detect a click.
	 */
	PointF start = new PointF();
	float minScale = 1;
	float maxScale = 3;
	/**
	 * Buffer of 9 values for Matrix.getValues, allocated once in init and reused by fixTrans.
	 */
	float[] matrixValues;
	int viewWidth;
	int viewHeight;
	int oldMeasuredWidth;
	int oldMeasuredHeight;

	ScaleGestureDetector mScaleDetector;

	Context context;

	public void setMaxZoom(float x) {
		maxScale = x;
	}

	public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
		@Override
		public final boolean onScaleBegin(ScaleGestureDetector detector) {
			mode = ZOOM;
			return true;
		}

		@Override
		public final boolean onScale(ScaleGestureDetector detector) {
			float mScaleFactor = detector.getScaleFactor();
			// Example: with saveScale 2.5, pinch factor 1.5 and maxScale 3, saveScale would be
			// 3.75. It is clamped to 3 and the factor becomes 3 / 2.5 = 1.2, so the matrix scale
			// matches saveScale.
			float origScale = saveScale;
			saveScale *= mScaleFactor;
			if (saveScale > maxScale) {
				saveScale = maxScale;
				mScaleFactor = maxScale / origScale;
			} else if (saveScale < minScale) {
				saveScale = minScale;
				mScaleFactor = minScale / origScale;
			}

			// While the scaled image fits the view on either axis, zoom around the view centre to
			// keep it centred; otherwise zoom around the pinch focus point.
			if (origWidth * saveScale <= viewWidth || origHeight * saveScale <= viewHeight) {
				matrix.postScale(mScaleFactor, mScaleFactor, viewWidth / 2, viewHeight / 2);
			} else {
				matrix.postScale(mScaleFactor, mScaleFactor, detector.getFocusX(), detector.getFocusY());
			}

			fixTrans();
			return true;
		}
	}

	public TouchImageView(Context context) {
		super(context);
		init(context);
	}

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	/**
	 * Drawable size as fitted at zoom 1 by onMeasure; times saveScale it gives the current
	 * on-screen size.
	 */
	protected float origWidth, origHeight;
	float saveScale = 1;

	/**
	 * Returns the shift that brings a translation into its allowed band: inside the space when the
	 * image fits, covering the space when it is larger. Example: space 100, image 150 gives band
	 * -50..0, so coord -70 returns 20, coord 10 returns -10 and coord -20 returns 0.
	 */
	public static float getEdgeCorrection(float coord, float space, float image) {

		float minTrans;
		float maxTrans;

		if (image <= space) { // if image fits into the space (width/height)
			minTrans = 0;
			maxTrans = space - image;
		} else { // image is bigger than space
			minTrans = space - image;
			maxTrans = 0;
		}

		if (coord < minTrans) // left overlap
			return -coord + minTrans;

		if (coord > maxTrans) // right overlap
			return -coord + maxTrans;

		return 0;
	}

	public final void fixTrans() {
		float transX;
		float transY;

		float fixTransX;
		float fixTransY;

		matrix.getValues(matrixValues);
		transX = matrixValues[Matrix.MTRANS_X];
		transY = matrixValues[Matrix.MTRANS_Y];

		// The size comes from origWidth/origHeight times saveScale rather than from the matrix, so
		// saveScale must stay in step with the matrix scale.
		fixTransX = getEdgeCorrection(transX, viewWidth, origWidth * saveScale);
		fixTransY = getEdgeCorrection(transY, viewHeight, origHeight * saveScale);

		if (fixTransX != 0 || fixTransY != 0) {
			matrix.postTranslate(fixTransX, fixTransY);
		}
	}

	public final void init(Context context) {

		// Clickable so that the performClick sent on a short tap reaches a click listener.
		super.setClickable(true);
		this.context = context;
		mScaleDetector = new ScaleGestureDetector(context, new ScaleListener());
		matrix = new Matrix();
		matrixValues = new float[9];

		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);

		setOnTouchListener(new OnTouchListener() {
			@Override
			public final boolean onTouch(View v, MotionEvent event) {
				// The detector sees each event first, so it can switch to ZOOM before the switch
				// below handles the same event.
				mScaleDetector.onTouchEvent(event);

				PointF curr = new PointF(event.getX(), event.getY());

				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					last.set(curr);
					start.set(last);
					mode = DRAG;
					break;

				case MotionEvent.ACTION_MOVE:
					if (mode == DRAG) {
						float deltaX = curr.x - last.x;
						float deltaY = curr.y - last.y;

						// On an axis where the scaled image fits the view, movement is dropped and
						// the image stays put on that axis.
						deltaX = (origWidth * saveScale <= viewWidth) ? 0 : deltaX;
						deltaY = (origHeight * saveScale <= viewHeight) ? 0 : deltaY;

						matrix.postTranslate(deltaX, deltaY);
						fixTrans();

						last.set(curr.x, curr.y);
					}
					break;

				case MotionEvent.ACTION_UP:
					mode = NONE;
					int xDiff = (int) Math.abs(curr.x - start.x);
					int yDiff = (int) Math.abs(curr.y - start.y);
					// A tap counts as a click only if both x and y travel are under CLICK pixels.
					if (xDiff < CLICK && yDiff < CLICK)
						performClick();
					break;

				// Lifting one finger of a pinch ends the gesture, and the remaining finger does
				// not pan.
				case MotionEvent.ACTION_POINTER_UP:
					mode = NONE;
					break;
				}

				setImageMatrix(matrix);
				invalidate();
				return true; // indicate event was handled
			}
		});
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = MeasureSpec.getSize(heightMeasureSpec);

		//
		// Rescales image when the measured size changes
		//
		if (oldMeasuredHeight == viewWidth && oldMeasuredHeight == viewHeight || viewWidth == 0 || viewHeight == 0)
			return;
		oldMeasuredHeight = viewHeight;
		oldMeasuredWidth = viewWidth;

		// The initial fit runs only while unzoomed. Example: a 1080x1920 view and a 540x540
		// drawable give scale min(2, 3.56) = 2 and a 1080x1080 image. That leaves (1920-1080)/2 =
		// 420 px above and below, and origWidth = origHeight = 1080.
		if (saveScale == 1) {
			Drawable drawable = getDrawable();
			// With no drawable or no intrinsic size there is nothing to fit, and returning here
			// also skips fixTrans.
			if (drawable == null || drawable.getIntrinsicWidth() == 0 || drawable.getIntrinsicHeight() == 0)
				return;
			int bmWidth = drawable.getIntrinsicWidth();
			int bmHeight = drawable.getIntrinsicHeight();

			Log.d("bmSize", "bmWidth: " + bmWidth + " bmHeight : " + bmHeight);

			float scaleX = (float) viewWidth / (float) bmWidth;
			float scaleY = (float) viewHeight / (float) bmHeight;
			float scale = Math.min(scaleX, scaleY);
			matrix.setScale(scale, scale);

			float redundantXSpace = (float) viewWidth - (scale * (float) bmWidth);
			float redundantYSpace = (float) viewHeight - (scale * (float) bmHeight);
			redundantYSpace /= (float) 2;
			redundantXSpace /= (float) 2;

			matrix.postTranslate(redundantXSpace, redundantYSpace);

			origWidth = viewWidth - 2 * redundantXSpace;
			origHeight = viewHeight - 2 * redundantYSpace;
			setImageMatrix(matrix);
		}
		fixTrans();
	}
}
