/*
 * A round check box of the picture picker ("original picture", the selection marks): an outlined
 * circle when unchecked, a filled circle with a tick (or its number, when one is set) when
 * checked, with a ripple growing from the centre on each change. A tap toggles it when it is
 * checkable and tells the listener. Colours, sizes and the start state can come from the layout.
 */
package com.yuntongxun.plugin.gallery.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.yuntongxun.plugin.gallery.R;

public class RippleChoiceView extends View implements View.OnClickListener {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RippleChoiceView view, boolean isChecked);
    }

    /** crossType: a tick inside the checked circle. */
    public static final int CROSS_TICK = 0;
    /** crossType: the number inside the checked circle. */
    public static final int CROSS_NUMBER = 1;

    private int mBackgroundColor = Color.TRANSPARENT;
    private int mBorderColor = Color.WHITE;
    private int mCheckedColor = Color.rgb(0x1A, 0x7F, 0xE8);
    private int mCrossColor = Color.WHITE;
    private int mCrossType = CROSS_TICK;
    private int mNumber;
    private float mBorderWidth;
    private float mTextSize;
    private int mRippleDuration = 200;
    private boolean mCheckable = true;
    private boolean mChecked;
    private float mRipple = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCheckedChangeListener mListener;

    public RippleChoiceView(Context context) {
        this(context, null);
    }

    public RippleChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mBorderWidth = 1.5f * density;
        mTextSize = 12 * density;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RippleChoiceView);
            mBackgroundColor = a.getColor(R.styleable.RippleChoiceView_backgroundColor, mBackgroundColor);
            mBorderColor = a.getColor(R.styleable.RippleChoiceView_borderColor, mBorderColor);
            mCheckable = a.getBoolean(R.styleable.RippleChoiceView_checkable, mCheckable);
            mChecked = a.getBoolean(R.styleable.RippleChoiceView_checked, mChecked);
            mCheckedColor = a.getColor(R.styleable.RippleChoiceView_checkedColor, mCheckedColor);
            mCrossColor = a.getColor(R.styleable.RippleChoiceView_crossColor, mCrossColor);
            mCrossType = a.getInt(R.styleable.RippleChoiceView_crossType, mCrossType);
            mNumber = a.getInt(R.styleable.RippleChoiceView_number, mNumber);
            mBorderWidth = a.getDimension(R.styleable.RippleChoiceView_rippleBorderWidth, mBorderWidth);
            mRippleDuration = a.getInt(R.styleable.RippleChoiceView_rippleduration, mRippleDuration);
            mTextSize = a.getDimension(R.styleable.RippleChoiceView_textSize, mTextSize);
            a.recycle();
        }
        setOnClickListener(this);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }

    public boolean isChecked() {
        return mChecked;
    }

    /** Sets the state without telling the listener. */
    public void setmChecked(boolean checked) {
        mChecked = checked;
        mRipple = 1f;
        invalidate();
    }

    public void setCheckable(boolean checkable) {
        mCheckable = checkable;
    }

    public void setNumber(int number) {
        mNumber = number;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (!mCheckable) {
            return;
        }
        mChecked = !mChecked;
        startRipple();
        if (mListener != null) {
            mListener.onCheckedChanged(this, mChecked);
        }
    }

    private void startRipple() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(mRippleDuration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mRipple = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) - mBorderWidth;
        if (r <= 0) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBackgroundColor);
        canvas.drawCircle(cx, cy, r, mPaint);
        if (mChecked) {
            mPaint.setColor(mCheckedColor);
            canvas.drawCircle(cx, cy, r * mRipple, mPaint);
            mPaint.setColor(mCrossColor);
            if (mCrossType == CROSS_NUMBER && mNumber > 0) {
                mPaint.setTextSize(mTextSize);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(mNumber), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
            } else {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(mBorderWidth);
                Path tick = new Path();
                tick.moveTo(cx - r * 0.45f, cy);
                tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
                tick.lineTo(cx + r * 0.45f, cy - r * 0.3f);
                canvas.drawPath(tick, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        mPaint.setColor(mChecked ? mCheckedColor : mBorderColor);
        canvas.drawCircle(cx, cy, r, mPaint);
    }
}
