/*
 * Round download progress drawn over a picture or video thumbnail: a translucent disc whose
 * filled sector grows clockwise from the top as the percent (0-100) rises. setPercent clamps the
 * value and redraws.
 */
package com.yuntongxun.plugin.common.view.sight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SectorProgressView extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float startAngle = -90f;
    private float percent;

    public SectorProgressView(Context context) {
        this(context, null);
    }

    public SectorProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0x66000000);
        bgPaint.setStyle(Paint.Style.FILL);
        fgPaint.setColor(0xCCFFFFFF);
        fgPaint.setStyle(Paint.Style.FILL);
    }

    public float getPercent() {
        return percent;
    }

    /** Progress in percent; values outside 0..100 are clamped. */
    public void setPercent(float percent) {
        this.percent = Math.max(0f, Math.min(100f, percent));
        invalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawOval(oval, bgPaint);
        canvas.drawArc(oval, startAngle, 360f * percent / 100f, true, fgPaint);
    }
}
