/*
 * Centers a left compound drawable together with the hint text in the view, by shifting the whole
 * canvas right before TextView draws.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class SearchHolderView extends TextView {
    public SearchHolderView(Context context) {
        super(context);
    }

    public SearchHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float paddingLeft;
        Drawable[] drawables = getCompoundDrawables();
        // Without a left drawable nothing is moved and the normal layout is drawn.
        if (drawables != null) {
            // Drawable 在左边的时候，会改变 hint 的位置
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                // 计算 hint 文字的宽度
                TextPaint textPaint = getPaint();
                CharSequence hint = getHint();
                float textWidth = hint == null ? 0F : textPaint.measureText(hint.toString());

                float drawableWidth = drawableLeft.getIntrinsicWidth();
                int drawablePadding = getCompoundDrawablePadding();

                // The shift is half the free space left after padding. With a width of 300,
                // padding of 10 on each side, a hint 100 wide, a drawable 24 wide and drawable
                // padding of 8, the body is 132 and the shift is 74 pixels. The hint is measured
                // even when real text is shown.
                float bodyWidth = textWidth + drawableWidth + drawablePadding;
                paddingLeft = (getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2F;
                canvas.translate(paddingLeft, 0.0F); // 平移，从x = paddingLeft 开始

            }
        }
        super.onDraw(canvas);
    }
}
