/*
 * Draws a horizontal determinate progress bar: a child view filled with a color layer grows in
 * width across a fixed grey track, which is this view's own background. Min, max and the starting
 * progress come from res-auto XML attributes. Progress set before the view has a width is held in
 * pendindProgress and applied again from onDraw once layout has happened.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.button.CustomView;

public class ProgressBarDeterminate extends CustomView {
    View progressView;
    int min = 0;
    int max = 100;
    int progress = 0;
    // 背景颜色
    int backgroundColor = Color.parseColor("#56dc92");
    /**
     * -1 means no progress is waiting; any other value is the last one set while the width was
     * still 0.
     */
    int pendindProgress = -1;

    public int getProgress() {
        return progress;
    }

    public ProgressBarDeterminate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Replays a progress value set before layout; setProgress then resets the pending value,
        // so this runs once per early call.
        if (pendindProgress != -1) {
            setProgress(pendindProgress);
        }
    }

    /**
     * The progress view must be created and added before setBackgroundColor, which reads its
     * background layers. It starts at 1 by 1 pixels, and its height is fixed later in a posted
     * task, after the view has been measured.
     */
    public void setAttributes(AttributeSet attrs) {

        progressView = new View(getContext());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(1, 1);
        progressView.setLayoutParams(params);
        progressView.setBackgroundResource(R.drawable.background_progress);
        addView(progressView);

        setBackgroundColor(backgroundColor);

        // Reads raw attribute values by namespace and name, with 0 and 100 as fallbacks and min as
        // the fallback for progress.
        this.min = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "min", 0);
        this.max = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "max", 100);
        this.progress = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "progress", min);
        setProgress(this.progress);
        this.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));

        post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
                params.height = getHeight();
                progressView.setLayoutParams(params);
            }
        });
    }

    /**
     * The given color goes to the fill layer of the progress view, while the view itself always
     * gets the fixed grey track color.
     */
    @Override
    public void setBackgroundColor(int color) {
        this.backgroundColor = color;

        if (isEnabled()) {
            this.beforeBackground = this.backgroundColor;
        }

        LayerDrawable shapeDrawable = (LayerDrawable) progressView.getBackground();
        GradientDrawable gradientDrawable = (GradientDrawable) shapeDrawable.findDrawableByLayerId(R.id.shape_bacground);
        gradientDrawable.setColor(color);

        super.setBackgroundColor(Color.parseColor("#D8D8D8"));
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    /**
     * The field keeps the value as passed, but the drawn width uses it clamped to min..max. With
     * min 0, max 100, progress 40 and a width of 200 pixels, percent is 0.4 and the bar is 80
     * pixels wide.
     */
    public void setProgress(int progress) {
        if (getWidth() == 0) {
            this.pendindProgress = progress;
            return;
        }
        this.progress = progress;
        if (progress > max) {
            progress = max;
        }
        if (progress < min) {
            progress = min;
        }
        double percent = (progress - min) / ((double) (max - min));
        int width = (int) (this.getWidth() * percent);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) progressView.getLayoutParams();
        params.width = width;
        params.height = getHeight();
        progressView.setLayoutParams(params);

        pendindProgress = -1;
    }
}
