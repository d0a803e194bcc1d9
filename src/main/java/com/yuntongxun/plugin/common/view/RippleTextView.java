/*
 * Draws a filled circle behind the text, plus a faint outer ring whose radius grows through
 * setValue while a press lasts. Touches reach handleTouch through the listener set in the
 * constructor: a press dims the view and allows the ring to grow, a move turns it grey and hides
 * the ring once the finger leaves, and a release restores it and collapses the ring. Each event is
 * then published on mMotionEventLiveData, and moves also publish on mCancelLiveData whether the
 * finger is outside.
 */
package com.yuntongxun.plugin.common.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.yuntongxun.plugin.common.R;

import app.core.ContextColors;
import app.core.MainThreadLiveData;

public final class RippleTextView extends AppCompatTextView {
    private int innerCircleColor;
    private float innerCircleRadius;

    /**
     * Set on press and cleared by setValue(-1); only while it is true does setValue change the
     * ring.
     */
    private boolean isCanSetValue;
    private boolean isDrawOuterCircle;
    private int mHeight;
    private float mCenter;
    private Context mContext;
    private Paint mPaint;
    private ValueAnimator mValueAnimator;
    private int mWidth;
    private float outerCircleRadius;

    private final MainThreadLiveData<MotionEvent> mMotionEventLiveData;
    private final MainThreadLiveData<Boolean> mCancelLiveData;

    public RippleTextView(Context context) {
        this(context, (AttributeSet) null);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // If attrs are given, the color read below replaces this default, which is kept when the
        // attribute is absent.
        this.innerCircleColor = Color.parseColor("#3377ff");
        this.mMotionEventLiveData = new MainThreadLiveData<MotionEvent>();
        this.mCancelLiveData = new MainThreadLiveData<Boolean>();
        this.isDrawOuterCircle = true;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RippleTextView);
            this.innerCircleColor = typedArray.getColor(R.styleable.RippleTextView_rtv_inner_circle_color, this.innerCircleColor);
            this.innerCircleRadius = (float) typedArray.getDimensionPixelOffset(R.styleable.RippleTextView_rtv_inner_circle_radius, 0);
            typedArray.recycle();
        }

        // Flag 1 is Paint.ANTI_ALIAS_FLAG, so the later setAntiAlias call only repeats it.
        Paint paint = new Paint(1);
        paint.setColor(this.innerCircleColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.mPaint = paint;
        this.mContext = context;

        this.setOnTouchListener((v, event) -> {
            handleTouch(this, v, event);
            return true;
        });
    }

    /**
     * Action 0 is ACTION_DOWN, 1 is ACTION_UP, 2 is ACTION_MOVE and 3 is ACTION_CANCEL, which is
     * handled like a release; any other action only reaches the publishing step at the end.
     */
    public static void handleTouch(RippleTextView textView, View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                textView.setAlpha(0.5F);
                textView.isCanSetValue = true;
                textView.isDrawOuterCircle = true;
                break;
            // Release falls through into default, so it ends the switch after resetting alpha and
            // color and collapsing the ring with setValue(-1).
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                textView.setAlpha(1.0F);
                textView.mPaint.setColor(ContextColors.getColor(textView.getContext(), R.color.ytx_color_normal));
                textView.setValue(-1);
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Publishes true when the finger has left the view, so listeners can treat the
                // release as a cancel.
                textView.mCancelLiveData.setOrPostValue(!isPointInView(textView, x, y));
                boolean insideAnchorView = isPointInView(textView, x, y);
                if (insideAnchorView) {
                    textView.mPaint.setColor(ContextColors.getColor(textView.getContext(), R.color.ytx_color_normal));
                    textView.isDrawOuterCircle = true;
                } else {
                    // 手指移出控件时置灰，不再绘制外圈
                    textView.mPaint.setColor(ContextColors.getColor(textView.getContext(), R.color.comm_BFBFBF));
                    textView.isDrawOuterCircle = false;
                }

                textView.invalidate();
        }

        textView.mMotionEventLiveData.setOrPostValue(event);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included. With the
     * view at (100, 200) measuring 80 by 40, the point (180, 240) counts as inside and (181, 240)
     * does not.
     */
    public static boolean isPointInView(RippleTextView textView, int x, int y) {
        int[] viewLoc = new int[2];
        textView.getLocationOnScreen(viewLoc);
        int viewX = viewLoc[0];
        int viewY = viewLoc[1];
        int right = textView.getMeasuredWidth() + viewX;
        int bottom = textView.getMeasuredHeight() + viewY;
        return viewY <= y && y <= bottom && viewX <= x && x <= right;
    }

    public final MainThreadLiveData<Boolean> getCancelEventLiveData() {
        return this.mCancelLiveData;
    }

    public final MainThreadLiveData<MotionEvent> getMotionEventLiveData() {
        return this.mMotionEventLiveData;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both circles share one paint: full opacity for the inner circle, then alpha 34 of 255
        // for the ring. Both centers use half the width for x and for y.
        this.mPaint.setAlpha(255);
        float center = this.mCenter;
        float radius = this.innerCircleRadius;
        canvas.drawCircle(center, center, radius, this.mPaint);
        // After setValue(-1) the ring radius is one pixel below the inner radius, so this test
        // skips the ring.
        if (this.outerCircleRadius >= this.innerCircleRadius && this.isDrawOuterCircle) {
            this.mPaint.setAlpha(34);
            center = this.mCenter;
            radius = this.outerCircleRadius;
            canvas.drawCircle(center, center, radius, this.mPaint);
        }

        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.mWidth = w;
        this.mHeight = h;
        this.mCenter = (float) this.mWidth / 2.0F;
    }

    /**
     * The ring radius is the value plus the inner radius, capped at half the width. With inner 20,
     * a value of 15 gives 35, and with a width of 60 it is cut to 30. A value of -1 also blocks
     * further changes until the next press.
     */
    public final synchronized void setValue(int value) {
        if (this.isCanSetValue) {
            this.outerCircleRadius = (float) value + this.innerCircleRadius;
            float radius = this.outerCircleRadius;
            float center = this.mCenter;
            if (radius > center) {
                this.outerCircleRadius = center;
            }

            this.invalidate();
        }

        if (value == -1) {
            this.isCanSetValue = false;
        }

    }
}
