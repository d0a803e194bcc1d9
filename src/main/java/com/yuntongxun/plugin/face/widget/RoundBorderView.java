/*
 * Draws a rounded-rectangle border stroked with a sweep gradient centred on the view, with the
 * corner radius set through setRadius. The paint and its shader are built on the first onDraw and
 * then reused. The gradient centre therefore stays where the view's size placed it at that first
 * draw, even if the view is later resized.
 */
package com.yuntongxun.plugin.face.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class RoundBorderView extends View {
    private Paint paint;
    private int radius = 0;

    public RoundBorderView(Context context) {
        this(context, null);
    }

    public RoundBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.paint == null) {
            Paint paint = new Paint();
            this.paint = paint;
            paint.setStyle(Paint.Style.STROKE);
            this.paint.setAntiAlias(true);
            // The first and last colors are equal, so the sweep shows no seam where the angle
            // wraps from 360 back to 0 degrees.
            SweepGradient shader = new SweepGradient(getWidth() / 2.0f, getHeight() / 2.0f, new int[]{-16711936, -16711681, -16776961, -16711681, -16711936}, (float[]) null);
            this.paint.setShader(shader);
        }
        if (canvas == null) {
            return;
        }
        // The stroke is centred on a path that runs along the view's own edges, so about 3 of its
        // 6 pixels lie outside the bounds.
        this.paint.setStrokeWidth(6);
        Path path = new Path();
        RectF rectF = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        float r = this.radius;
        path.addRoundRect(rectF, r, r, Path.Direction.CW);
        canvas.drawPath(path, this.paint);
    }

    /**
     * The value is only stored and no invalidate is issued, so the new radius appears on the next
     * redraw.
     */
    public void setRadius(int value) {
        this.radius = value;
    }
}
