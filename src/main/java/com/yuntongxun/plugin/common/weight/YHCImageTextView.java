/*
 * Control-bar button: an icon above its label. setDrawable swaps the icon (the bounds follow the
 * drawable's own size), setText the label.
 */
package com.yuntongxun.plugin.common.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class YHCImageTextView extends AppCompatTextView {

    public YHCImageTextView(Context context) {
        this(context, null);
    }

    public YHCImageTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public YHCImageTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        setCompoundDrawables(null, drawable, null, null);
    }
}
