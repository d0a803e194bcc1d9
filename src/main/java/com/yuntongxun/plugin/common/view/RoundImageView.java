/*
 * Shows an image with rounded corners by clipping the canvas to a rounded rectangle before the
 * image view draws. The corner radius defaults to 4 dp and can come from the rudius attribute or
 * from setRadius.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.yuntongxun.plugin.common.R;

import app.core.DensityUtils;

public class RoundImageView extends AppCompatImageView {

    private int radius = DensityUtils.dipToPx(4.0F);

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
        radius = typedArray.getDimensionPixelSize(R.styleable.RoundImageView_rudius, DensityUtils.dipToPx(4.0F));
        typedArray.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {

        // The clip covers the whole view bounds, so padding does not move the corners; a new
        // radius takes effect at the next draw.
        Path path = new Path();
        RectF rect = new RectF(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);

        super.onDraw(canvas);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

}
