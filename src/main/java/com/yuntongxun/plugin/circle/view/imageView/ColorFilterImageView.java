/*
 * Picture of a moment's picture grid that darkens while it is pressed, so a tap shows.
 */
package com.yuntongxun.plugin.circle.view.imageView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ColorFilterImageView extends AppCompatImageView {

    public ColorFilterImageView(Context context) {
        this(context, null);
    }

    public ColorFilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        } else {
            clearColorFilter();
        }
    }
}
