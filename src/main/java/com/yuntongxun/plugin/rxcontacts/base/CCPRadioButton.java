/*
 * A button that implements Checkable with its own flag. setChecked mirrors the state into the
 * selected and drawable states and switches the text colour between two resources. applyTextStyle
 * gives the button its pixel text size, colour selector and centred gravity, and both setViewText
 * overloads run it after setting the text.
 */
package com.yuntongxun.plugin.rxcontacts.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatButton;

import com.yuntongxun.plugin.common.R;

import app.core.DensityUtils;

public class CCPRadioButton extends AppCompatButton implements Checkable {
    
    private boolean isChecked;
    
    private RadioButtonListener mRadioButtonListener;
    
    private boolean isCheckable;
    
    public CCPRadioButton(Context mContext) {
		super(mContext);
	}
    
    public CCPRadioButton(Context mContext, AttributeSet mAttrSet) {
    	this(mContext, mAttrSet, -1);
    }
    
    public CCPRadioButton(Context mContext, AttributeSet mAttrSet, int mDefStyle) {
		super(mContext, mAttrSet, mDefStyle);
		// Only this constructor sets the flag, so an instance built with the one-argument
		// constructor starts with isCheckable false.
		isCheckable = true;
	}
    
    public final void setViewText(CharSequence text) {
    	this.setText(text);
    	applyTextStyle();
    }
    
    public final void setViewText(int resId) {
    	this.setText(resId);
    	applyTextStyle();
    }
    
    public final void applyTextStyle() {
    	DensityUtils.dpToPx(getContext(), 2.0f);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the dimension's raw pixel size is used without
		// being scaled again.
		setTextSize(0,
				this.getResources().getDimensionPixelSize(R.dimen.BigTextSize));
		setTextColor(getResources().getColor(R.color.ytx_text_selector));
		setGravity(Gravity.CENTER);
    }
    
    public final void toggle() {
    }
    
    public final boolean isChecked() {
        return isChecked;
    }

    public final void setCheckable(boolean isCanCheck) {
    	isCheckable = isCanCheck;
    }

    public void setChecked(boolean isCheck) {
    	// The guard makes a repeat call with the same value a no-op, so the colour and drawable
    	// state are only touched on a real change.
    	if (isChecked != isCheck) {
    		isChecked = isCheck;
    		setSelected(isChecked);
    		refreshDrawableState();
    		if (isChecked) {
    			setTextColor(getResources().getColor(R.color.ytx_666666));
    		} else {
    			setTextColor(getResources().getColor(R.color.ytx_text_selector));
    		}
    	}
    }

    public final void setOnCCPRadioButtonListener(RadioButtonListener listener) {
    }

    public static interface RadioButtonListener {
    }
}
