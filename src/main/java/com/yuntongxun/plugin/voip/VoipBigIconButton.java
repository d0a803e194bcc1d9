/*
 * A large call-control button built from a layout holding an image and a caption, styled through
 * VoipButton attributes. The constructor loads background and icon drawables into fields, and the
 * touch listener later swaps the image's background between them and dims the caption while
 * pressed. Click and enable calls go to the inner views, so only the image receives clicks.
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

public class VoipBigIconButton extends FrameLayout {
	
	private static final String  TAG = "RongXin.VoipBigIconButton";
	private ImageView mImageView;
	private TextView mTextView;
	private Drawable mBackground;
	private Drawable mBackgroundPress;
	private Drawable mRes;
	private Drawable mResPress;
	

	public VoipBigIconButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		int resId = -1;
		String contentDesc = null;
		
		// Inflating with this as root attaches the layout's children, which the findViewById calls
		// below depend on.
		LayoutInflater.from(context).inflate(R.layout.layout_voip_big_icon_button, this);
		
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VoipButton, 0, 0);
		if(a == null) return ;
		
		try {
			mBackground = a.getDrawable(R.styleable.VoipButton_iconBackground);
			mBackgroundPress = a.getDrawable(R.styleable.VoipButton_iconBackgroundPressed);
			mRes = a.getDrawable(R.styleable.VoipButton_iconRes);
			mResPress = a.getDrawable(R.styleable.VoipButton_iconResPressed);
			contentDesc = a.getString(R.styleable.VoipButton_iconTip);
			// getResourceId returns -1 when the tip is a literal string rather than a reference,
			// so such a tip sets only the content description and the caption keeps its layout
			// text.
			resId = a.getResourceId(R.styleable.VoipButton_iconTip, -1);
		} catch (Exception e) {
			Logger6.logDebugTagged(TAG, e.getMessage());
		} finally{
			a.recycle();
		}
		// With no pressed variant, a press leaves the background unchanged and only the caption
		// colour shifts.
		if(mBackgroundPress == null) mBackgroundPress = mBackground; 
		if(mResPress == null) mResPress = mRes; 
		
		mImageView = (ImageView) findViewById(R.id.big_icon_button);
		if(mImageView != null) {
			mImageView.setBackgroundDrawable(mBackground);
			mImageView.setImageDrawable(mRes);
			mImageView.setOnTouchListener(mOnTouchListener);
			mImageView.setContentDescription(contentDesc);
		}
		
		mTextView = (TextView) findViewById(R.id.big_icon_text);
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

	@SuppressWarnings("deprecation")
	private OnTouchListener mOnTouchListener = new OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mImageView.setBackgroundDrawable(mBackgroundPress);
				mImageView.setImageDrawable(mResPress);
				// ARGB alpha 0xCC dims the white caption to about 80% opacity while held, and
				// ACTION_UP restores opaque white.
				mTextView.setTextColor(0xCCFFFFFF);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				mImageView.setBackgroundDrawable(mBackground);
				mImageView.setImageDrawable(mRes);
				mTextView.setTextColor(0xFFFFFFFF);
				break;
			default:
				break;
			}
			// Returning false leaves the event unconsumed, so the image view's own handling still
			// runs and the click listener fires.
			return false;
		}
	};

}
