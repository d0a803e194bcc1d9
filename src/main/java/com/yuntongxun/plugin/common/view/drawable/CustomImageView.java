/*
 * Avatar image view of the personal centre: the picture is drawn clipped to a rounded square
 * (corner radius a quarter of the shorter side), whatever drawable or Glide target fills it.
 */
package com.yuntongxun.plugin.common.view.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CustomImageView extends AppCompatImageView {
    private final Path mClip = new Path();
    private final RectF mBounds = new RectF();

    public CustomImageView(Context context) {
        this(context, null);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mBounds.set(0, 0, w, h);
        float radius = Math.min(w, h) / 4f;
        mClip.reset();
        mClip.addRoundRect(mBounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        if (!mClip.isEmpty()) {
            canvas.clipPath(mClip);
        }
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
