/*
 * Picture view of the crop screen: a square clip frame in the middle (clipWidth x clipHeight,
 * the view's width less a margin) over a dimmed picture that the user moves and pinches. When a
 * bitmap is set, the picture is scaled to cover the frame and centred (BackgroundTask kind 2,
 * with imageWidth/imageHeight and drawMatrix). clipImage gives the part of the picture inside the
 * frame.
 */
package cn.selrovel.imageselector.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

import app.core.BackgroundTask;

public class ClipImageView extends AppCompatImageView {
    public final Matrix drawMatrix = new Matrix();
    public float imageWidth;
    public float imageHeight;
    public float clipWidth;
    public float clipHeight;

    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;

    public ClipImageView(Context context) {
        this(context, null);
    }

    public ClipImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        maskPaint.setColor(0xAA000000);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                drawMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(drawMatrix);
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        if (bm == null) {
            return;
        }
        imageWidth = bm.getWidth();
        imageHeight = bm.getHeight();
        drawMatrix.reset();
        post(() -> {
            computeClip();
            new BackgroundTask(ClipImageView.this, 2).run();
        });
    }

    private void computeClip() {
        float margin = 24 * getResources().getDisplayMetrics().density;
        float side = Math.min(getWidth(), getHeight()) - 2 * margin;
        clipWidth = side;
        clipHeight = side;
    }

    private RectF clipRect() {
        float left = (getWidth() - clipWidth) / 2f;
        float top = (getHeight() - clipHeight) / 2f;
        return new RectF(left, top, left + clipWidth, top + clipHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    drawMatrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    setImageMatrix(drawMatrix);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (clipWidth <= 0) {
            return;
        }
        RectF frame = clipRect();
        Path mask = new Path();
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        mask.addRect(frame, Path.Direction.CCW);
        canvas.drawPath(mask, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    /**
     * The picture inside the clip frame, at the size the frame has on screen.
     */
    public Bitmap clipImage() {
        if (clipWidth <= 0 || getDrawable() == null) {
            return null;
        }
        RectF frame = clipRect();
        Bitmap out = Bitmap.createBitmap((int) clipWidth, (int) clipHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.translate(-frame.left, -frame.top);
        canvas.concat(drawMatrix);
        getDrawable().draw(canvas);
        return out;
    }
}
