/*
 * A two-state toggle using the same large-button layout. The iconBackground and
 * iconBackgroundPressed attributes are loaded as the inner image's unchecked and checked
 * drawables, and setChecked switches between them. There is no touch feedback, so the look changes
 * only through setChecked or setBackgroundResource.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.Logger6;

public class VoipBigIconCheckButton extends FrameLayout {

	private static final String TAG = "RongXin.VoipSmallIconButton";

	private ImageView mImageView;
	private TextView mTextView;
	private Drawable mRes;
	private Drawable mResPress;

	public VoipBigIconCheckButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		int resId = -1;
		LayoutInflater.from(context).inflate(
				R.layout.layout_voip_big_icon_button, this);
		String contentDesc = null;
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.VoipButton, 0, 0);
		if (a == null)
			return;
		try {
			mRes = a.getDrawable(R.styleable.VoipButton_iconBackground);
			mResPress = a
					.getDrawable(R.styleable.VoipButton_iconBackgroundPressed);
			contentDesc = a.getString(R.styleable.VoipButton_iconTip);
			// -1 stays when the tip is a literal string, so only the content description is set
			// and the caption keeps its layout text.
			resId = a.getResourceId(R.styleable.VoipButton_iconTip, -1);
		} catch (Exception e) {
			Logger6.logDebugTagged(TAG, e.getMessage());
		} finally {
			a.recycle();
		}

		mImageView = (ImageView) findViewById(R.id.big_icon_button);
		if (mImageView != null) {
			mImageView.setImageDrawable(mRes);
			mImageView.setContentDescription(contentDesc);
		}

		mTextView = (TextView) findViewById(R.id.big_icon_text);
		if (resId != -1 && mTextView != null) {
			mTextView.setText(getResources().getString(resId));
		}
	}

	@Override
	public void setOnClickListener(android.view.View.OnClickListener l) {
		mImageView.setOnClickListener(l);
	};

	/**
	 * This swaps the inner image, not this frame's background, and a later setChecked call
	 * replaces it with the stored drawables.
	 */
	@Override
	public void setBackgroundResource(int drawable) {
		mImageView.setImageResource(drawable);
	}

	@Override
	public void setEnabled(boolean enabled) {
		mImageView.setEnabled(enabled);
		mTextView.setEnabled(enabled);
	};

	/**
	 * The checked state is not stored here, so callers must track it and pass the current value
	 * each time.
	 */
	public void setChecked(boolean checked) {

		if (checked) {
			mImageView.setImageDrawable(mResPress);
		} else {
			mImageView.setImageDrawable(mRes);
		}
	}
}
