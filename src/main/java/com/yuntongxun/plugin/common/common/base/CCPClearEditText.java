/*
 * An edit text that shows a clear icon in its right drawable slot only while it is focused and
 * holds text. Tapping that icon clears the text. Each constructor loads the icon and then calls
 * initView, which sizes the icon and sets the view's height. initView also wires three callbacks:
 * a text watcher and the focus listener both re-run updateClearIcon, and the touch listener
 * detects taps on the icon.
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.yuntongxun.plugin.common.R;

/**
 * 可以自动清楚的edittext
 */
public class CCPClearEditText extends AppCompatEditText implements View.OnTouchListener, View.OnFocusChangeListener {

	/**
	 * Loaded before initView runs, because initView reads its intrinsic height.
	 */
	final Drawable mClear;

	public static final int defaultValue = 0;

	public CCPClearEditText(Context context) {
		super(context);
		mClear = getResources().getDrawable(R.drawable.search_clear);
		initView();
	}

	public CCPClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		mClear = getResources().getDrawable(R.drawable.search_clear);
		initView();
	}

	public CCPClearEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mClear = getResources().getDrawable(R.drawable.search_clear);
		initView();
	}

	public final void initView() {
		// The bounds form a square whose side is the icon's intrinsic height. setCompoundDrawables
		// needs explicit bounds to draw the icon.
		int imgSize = mClear.getIntrinsicHeight();
		mClear.setBounds(0, 0, imgSize, imgSize);
		updateClearIcon();

		int padding = getResources().getDimensionPixelSize(
				R.dimen.OneDPPadding);

		// The height is the icon plus five padding units. For example, a 48px icon with a 2px
		// padding gives 58px.
		int minHeight = imgSize + (5 * padding);

		setHeight(minHeight);

		setOnTouchListener(this);
		addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				updateClearIcon();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		setOnFocusChangeListener(this);
	}

	/**
	 * 四个参数分别代表图片的(左，上，右，下)。
	 */
	public final void updateClearIcon() {

		// The left, top and bottom slots are copied back unchanged, so that only the right slot is
		// toggled.
		if (!"".equals(getText().toString()) && isFocused()) {
			setCompoundDrawables(getCompoundDrawables()[0],
					getCompoundDrawables()[1], mClear,
					getCompoundDrawables()[3]);
		} else {
			setCompoundDrawables(getCompoundDrawables()[0],
					getCompoundDrawables()[1], null,
					getCompoundDrawables()[3]);
		}
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		updateClearIcon();
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Returning false in every branch lets the normal edit text handling still see each touch,
		// including placing the cursor.
		if (getCompoundDrawables()[2] == null) {
			return false;
		}
		if (event.getAction() != MotionEvent.ACTION_UP) {
			return false;
		}
		// The tap counts as hitting the icon when it falls right of the icon's left edge. For
		// example, with a width of 600, a right padding of 20 and an icon width of 40, any x above
		// 540 clears the text.
		if (event.getX() > getWidth() - getPaddingRight() // right padding
				- mClear.getIntrinsicWidth()) { // width

			getText().clear();
		}
		return false;
	}
}
