/*
 * Draws a ring-shaped progress indicator. The constructor reads colors, ring width, max and a
 * background flag from XML attributes and sets up one shared stroke paint. onSizeChanged derives
 * the center and radius, onDraw paints an optional full background ring and then the progress arc,
 * and setProgress updates the value and schedules a redraw.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.yuntongxun.plugin.common.R;

/**
 * 自定义圆形进度条
 */
public class CircleProgressView extends View {
    private Paint mPaint;

    private int mWidth;
    private int mHight;
    private int mRadius;
    private int mCenter;

    private int bgColor;
    private int ringProgressColor;
    private int ringWidth;
    private int progress;
    private int max;
    private boolean isDrawBackground;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray mTypearry = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        bgColor = mTypearry.getColor(R.styleable.CircleProgressView_circleBackgroundColor, Color.GRAY);
        ringProgressColor = mTypearry.getColor(R.styleable.CircleProgressView_circleProgressColor, Color.GREEN);
        // getDimension returns pixels, so the fallback of 20 is 20 px.
        ringWidth = (int) mTypearry.getDimension(R.styleable.CircleProgressView_circleRingWidth, 20);
        max = mTypearry.getInteger(R.styleable.CircleProgressView_circleMax, 100);
        isDrawBackground = mTypearry.getBoolean(R.styleable.CircleProgressView_isDrawBackground, false);
        mTypearry.recycle();

        mPaint = new Paint();
        mPaint.setColor(bgColor);
        mPaint.setStyle(Paint.Style.STROKE); // 画笔空心
        mPaint.setStrokeWidth(ringWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isDrawBackground) {
            // The single paint is shared by both rings, so its color is set again before each one.
            mPaint.setColor(bgColor);
            canvas.drawCircle(mCenter, mCenter, mRadius, mPaint);
        }
        mPaint.setColor(ringProgressColor);

        RectF oval = new RectF(mCenter - mRadius, mCenter - mRadius, mCenter + mRadius, mCenter + mRadius);
        // The arc starts at 12 o'clock (-90) and sweeps clockwise with integer math; progress 25
        // and max 100 give 25*360/100 = 90 degrees. max must be nonzero.
        canvas.drawArc(oval, -90, progress * 360 / max, false, mPaint);

    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth = w;
        this.mHight = h;
        // Only the width is used, so the ring assumes a square view; w=200 and ringWidth=20 give
        // center 100 and radius 90, keeping the stroke inside the bounds.
        this.mCenter = w / 2;
        this.mRadius = mCenter - ringWidth / 2;
    }

    public void setProgress(int progress) {
        // Values above max are clamped, but negative values are kept as they are.
        this.progress = progress > max ? max : progress;
        postInvalidate();
    }
}
