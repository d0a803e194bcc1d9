/*
 * Seek bar of the font-size page with one step per font size and the size names written under its
 * steps. setLabels sets the names (their count fixes the number of steps the caller sets as max).
 */
package com.yuntongxun.plugin.login.baseview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

public class LabeledSeekBar extends SeekBar {

    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String[] mLabels = new String[0];

    public LabeledSeekBar(Context context) {
        this(context, null);
    }

    public LabeledSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint.setColor(Color.DKGRAY);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
    }

    public void setLabels(String[] labels) {
        mLabels = labels == null ? new String[0] : labels.clone();
        invalidate();
    }

    public String[] getLabels() {
        return mLabels.clone();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int max = getMax();
        if (mLabels.length == 0 || max <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float y = getHeight() - mLabelPaint.descent();
        for (int i = 0; i < mLabels.length && i <= max; i++) {
            canvas.drawText(mLabels[i], left + width * i / max, y, mLabelPaint);
        }
    }
}
