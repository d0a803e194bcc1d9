/*
 * Horizontal progress bar with rounded ends: a light grey track and, over it, a green bar as wide
 * as progress is of max. The whiteboard's upload bar runs through three stages of 100 each
 * (upload, conversion, download), so max is 300. setProgress clamps to 0..max and redraws.
 */
package com.yuntongxun.plugin.common.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundCornerProgressBar extends View {
    public float max = 300.0f;
    public float progress = 0.0f;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public RoundCornerProgressBar(Context context) {
        this(context, null);
    }

    public RoundCornerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        progressPaint.setColor(Color.parseColor("#56DC92"));
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0.0f, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2.0f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        rect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        float filled = width * (progress / max);
        if (filled > 0.0f) {
            // A sliver narrower than the rounded end is widened to it, so the bar keeps its shape.
            rect.set(left, top, left + Math.max(filled, height), top + height);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
