/*
 * Stand-in of the MagicIndicator library's LinePagerIndicator (repackaged here; not served): a
 * rounded line along the bottom edge under the current title. Its width follows the mode (whole
 * title, title text, or the fixed lineWidth centred on the title), and while the pager scrolls its
 * left and right ends move toward the next title through the start and end interpolators.
 */
package com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private List<Integer> mColors = new ArrayList<>();
    private List<int[]> mPositions = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    public void setPositions(List<int[]> positions) {
        mPositions = positions;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) {
            return;
        }
        int current = Math.min(Math.max(position, 0), mPositions.size() - 1);
        int next = Math.min(current + 1, mPositions.size() - 1);
        if (!mColors.isEmpty()) {
            mPaint.setColor(mColors.get(current % mColors.size()));
        }
        float[] a = span(mPositions.get(current));
        float[] b = span(mPositions.get(next));
        float left = a[0] + (b[0] - a[0]) * mStartInterpolator.getInterpolation(positionOffset);
        float right = a[1] + (b[1] - a[1]) * mEndInterpolator.getInterpolation(positionOffset);
        mLineRect.set(left, getHeight() - mLineHeight, right, getHeight());
        invalidate();
    }

    private float[] span(int[] p) {
        if (mMode == MODE_WRAP_CONTENT) {
            return new float[]{p[2], p[3]};
        }
        if (mMode == MODE_EXACTLY) {
            float center = (p[0] + p[1]) / 2f;
            return new float[]{center - mLineWidth / 2f, center + mLineWidth / 2f};
        }
        return new float[]{p[0], p[1]};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        if (mode != MODE_MATCH_EDGE && mode != MODE_WRAP_CONTENT && mode != MODE_EXACTLY) {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
        mMode = mode;
    }

    public void setStartInterpolator(Interpolator interpolator) {
        mStartInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void setEndInterpolator(Interpolator interpolator) {
        mEndInterpolator = interpolator != null ? interpolator : new LinearInterpolator();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setColors(Integer... colors) {
        mColors = new ArrayList<>(Arrays.asList(colors));
    }
}
