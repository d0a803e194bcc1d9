/*
 * A smaller call-control button built from its own image-and-caption layout. The iconRes and
 * iconResPressed drawables serve both as touch feedback and as the checked look: the touch
 * listener swaps the image on press and release, and setChecked sets it directly. Both write the
 * same image view, so whichever runs last decides what is shown.
 */
package com.yuntongxun.plugin.voip;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.Logger6;

public class VoipSmallIconButton extends FrameLayout {
	
	private static final String  TAG = "RongXin.VoipSmallIconButton";
	private ImageView mImageView;
	private TextView mTextView;
	private Drawable mRes;
	private Drawable mResPress;

	public VoipSmallIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		int resId = -1;
		// The small layout provides the small_icon_button and small_icon_text ids looked up below.
		LayoutInflater.from(context).inflate(R.layout.layout_voip_small_icon_button, this);
		String contentDesc = null;
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VoipButton, 0, 0);
		if(a == null) 
			return;
		
		try {
			mRes = a.getDrawable(R.styleable.VoipButton_iconRes);
			mResPress = a.getDrawable(R.styleable.VoipButton_iconResPressed);
			contentDesc = a.getString(R.styleable.VoipButton_iconTip);
			// -1 remains when the tip is a literal string, so the caption keeps its layout text.
			resId = a.getResourceId(R.styleable.VoipButton_iconTip, -1);
		} catch (Exception e) {
			Logger6.logDebugTagged(TAG, e.getMessage());
		} finally{
			a.recycle();
		}
		
		mImageView = (ImageView) findViewById(R.id.small_icon_button);
		if(mImageView != null) {
			mImageView.setImageDrawable(mRes);
			mImageView.setOnTouchListener(mOnTouchListener);
			mImageView.setContentDescription(contentDesc);
		}
		
		mTextView = (TextView) findViewById(R.id.small_icon_text);
		if(resId != -1 && mTextView != null){
			mTextView.setText(getResources().getString(resId));
		}
	}
	
	@Override
	public void setOnClickListener(android.view.View.OnClickListener l) {
		mImageView.setOnClickListener(l);
	};
	
	@Override
	public void setEnabled(boolean enabled) {
		mImageView.setEnabled(enabled);
		mTextView.setEnabled(enabled);
	};
	
	/**
	 * A release resets the image to mRes, so a caller that keeps the button checked must call this
	 * again after each touch, for example from its click listener.
	 */
	public void setChecked(boolean checked) {
		if(checked){
			mImageView.setImageDrawable(mResPress);
		}else{
			mImageView.setImageDrawable(mRes);
		}
	}
	
	private OnTouchListener mOnTouchListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mImageView.setImageDrawable(mResPress);
				mTextView.setTextColor(0xCCFFFFFF);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mImageView.setImageDrawable(mRes);
				mTextView.setTextColor(0xFFFFFFFF);
				break;
			default:
				break;
			}
			// Returning false lets the image view's own handling run after this listener, so a
			// click listener fired on release can reapply setChecked over the mRes set above.
			return false;
		}
	};

}
