/*
 * A horizontal bar that keeps one checked CCPRadioButton among its children, tracked by view id in
 * mCheckIndex, where -1 means none. When a button is attached, the hierarchy listener gives it a
 * non-negative id from its hash code if it has none. addView, on a checked incoming button,
 * unchecks the button found under the previous id, then records the new id and button.
 * onFinishInflate reapplies the checked state to whatever id was recorded while the layout was
 * inflated.
 */
package com.yuntongxun.plugin.rxcontacts.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * 导航条
 */
public class CCPNavigationView extends LinearLayout {
	
	public static  final int DEFAULT_INDEX = 0;
	
	private NavigationViewListener mNavigationViewLinstener;
	private NavigationViewSizeChangeListener mNavigationViewSizeChangeLinstener;
    private CCPRadioButton.RadioButtonListener mRadioButtonListener;
	
	private Context mContext;
	private CCPRadioButton mLastRadioButton;
	public CCPNavigationView(Context context) {
		this(context, null);
	}
	
	public CCPNavigationView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CCPNavigationView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs);
		mContext = context;
		// Set to -1 here because the field declared below would otherwise default to 0, which
		// findViewById would treat as a real id.
		mCheckIndex = -1;
    	// Field initializers have already run when the constructor body starts, so
    	// mOnHierarchyChangeListener is non-null here.
    	super.setOnHierarchyChangeListener(mOnHierarchyChangeListener);
	}
	
	private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener = new OnHierarchyChangeListener() {

		@Override
		public void onChildViewAdded(View parent, View child) {
			if (parent == CCPNavigationView.this && (child instanceof CCPRadioButton)) {
				Integer hash = Integer.valueOf(child.hashCode());
                // -1 is View.NO_ID. addView reads the id after super.addView fires this callback,
                // so a checked button added without an id is recorded under the id given here.
                if (child.getId() == -1) {
                	// Masking clears the sign bit so the id is never negative and never -1; for
                	// example, a hash of -5 becomes 2147483643.
                	child.setId(hash.intValue() < 0 ? hash.intValue() & Integer.MAX_VALUE : hash.intValue());
                }
                CCPRadioButton btn = (CCPRadioButton)child;
                btn.setOnCCPRadioButtonListener(null);
			}
		}

		@Override
		public void onChildViewRemoved(View parent, View child) {
			if ((parent == CCPNavigationView.this) && (child instanceof CCPRadioButton)) {
				CCPRadioButton btn = (CCPRadioButton)child;
				btn.setOnCCPRadioButtonListener(null);
			}
		}
	};
    
    public final void setOnCCPRadioButtonListener(CCPRadioButton.RadioButtonListener listener) {
    }
    
    public final void setOnCCPNavigationViewLinstener(NavigationViewListener listener) {
    }
    
    public final void setOnCCPNavigationViewSizeChangeLinstener(NavigationViewSizeChangeListener listener) {
    }
	
	public static interface NavigationViewListener {
	}

	public static interface NavigationViewSizeChangeListener {
	}
	
    public final void addView(View view, int index, android.view.ViewGroup.LayoutParams params) {
    	if (view instanceof CCPRadioButton) {
    		CCPRadioButton btn = (CCPRadioButton)view;
    		if (btn.isChecked()) {
    			if (mCheckIndex != -1) {
    				// Looks the id up in this view's subtree; if the previous button was removed,
    				// v is null and nothing is unchecked.
    				View v = findViewById(mCheckIndex);
    				if (v != null && (v instanceof CCPRadioButton)) {
    					((CCPRadioButton)v).setChecked(false);
    				}
    			}
    			mLastRadioButton = btn;
    		}
    	}
    	super.addView(view, index, params);
    	if (view instanceof CCPRadioButton && ((CCPRadioButton)view).isChecked()) {
    		// Recorded after super.addView, so the hierarchy listener has already given the
    		// button an id.
    		mCheckIndex = view.getId();
    	}
    }

    public final int getCheckedRadioButtonId() {
        return mCheckIndex;
    }

    public final CCPRadioButton getLastRadioButton() {
    	return mLastRadioButton;
    }
    
    @Override
    public final void onFinishInflate() {
    	super.onFinishInflate();
        int index = mCheckIndex;
        if (index == -1) {
            return;
        }
        // Only a CCPRadioButton is re-checked; another view type sharing the id is left alone.
        View v = findViewById(index);
        if (v != null && (v instanceof CCPRadioButton)) {
        	CCPRadioButton btn = (CCPRadioButton)v;
        	btn.setChecked(true);
        }
        mCheckIndex = index;
    }
    
    private int mCheckIndex;

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
	}
}
