/*
 * An AppCompatEditText that always shows the input_icon_on drawable in its right compound slot.
 * Each constructor loads the icon and calls initClearIcon, which sizes it as a square matching its
 * intrinsic height and installs it while keeping the other three slots.
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.common.R;

public class RXEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    /**
     * Loaded before initClearIcon runs, because its intrinsic height sets the bounds.
     */
    final Drawable mClear;

    public RXEditText(Context context) {
        super(context);
        mClear = getResources().getDrawable(R.drawable.input_icon_on);
        initClearIcon();
    }

    public RXEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClear = getResources().getDrawable(R.drawable.input_icon_on);
        initClearIcon();
    }

    public RXEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mClear = getResources().getDrawable(R.drawable.input_icon_on);
        initClearIcon();
    }

    public final void initClearIcon() {
        int imgSize = mClear.getIntrinsicHeight();
        mClear.setBounds(0, 0, imgSize, imgSize);

        // Only the right slot is replaced. The left, top and bottom drawables from the layout are
        // copied back unchanged.
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], mClear, getCompoundDrawables()[3]);
    }

    /**
     * Focus changes leave the icon as initClearIcon set it.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
    }
}
