/*
 * Pen colour picker of the whiteboard toolbar: a horizontal bar of hues (red through the rainbow
 * back to red, with black and white at the ends) and a round thumb. Dragging along it picks the
 * colour under the thumb and tells the listener the colour and the thumb's offset in pixels, which
 * setCurrentThumbOffset restores when the panel opens again.
 */
package com.yuntongxun.wbss.bottom.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickBar extends View {
    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.RED, Color.WHITE};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int thumbOffset;
    private int currentColor = Color.RED;
    private OnColorChangerListener listener;

    public interface OnColorChangerListener {
        void onChanged(int color, int thumbOffsetPx);

        void onStartTrackingTouch();

        void onStopTrackingTouch();
    }

    public ColorPickBar(Context context) {
        this(context, null);
    }

    public ColorPickBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
    }

    public void setOnColorChangerListener(OnColorChangerListener listener) {
        this.listener = listener;
    }

    public void setCurrentThumbOffset(int offset) {
        this.thumbOffset = offset;
        invalidate();
    }

    public void setCurrentColor(int color) {
        this.currentColor = color;
        invalidate();
    }

    public int getCurrentColor() {
        return currentColor;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barPaint.setShader(new LinearGradient(0, 0, Math.max(1, w), 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float barTop = h / 3;
        canvas.drawRoundRect(0, barTop, getWidth(), h - barTop, h / 6, h / 6, barPaint);
        float x = Math.max(h / 2, Math.min(getWidth() - h / 2, thumbOffset));
        canvas.drawCircle(x, h / 2, h / 2 - thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch();
                }
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                pick(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pick(event.getX());
                if (listener != null) {
                    listener.onStopTrackingTouch();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void pick(float x) {
        int width = Math.max(1, getWidth());
        thumbOffset = (int) Math.max(0, Math.min(width, x));
        currentColor = colorAt(thumbOffset / (float) width);
        invalidate();
        if (listener != null) {
            listener.onChanged(currentColor, thumbOffset);
        }
    }

    /** The colour of the gradient at a fraction 0..1 of the bar. */
    private static int colorAt(float fraction) {
        float scaled = fraction * (COLORS.length - 1);
        int index = Math.min(COLORS.length - 2, (int) scaled);
        float t = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.rgb(
                (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}
