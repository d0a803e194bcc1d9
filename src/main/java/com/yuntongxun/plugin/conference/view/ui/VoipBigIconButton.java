/*
 * A compound button built from an inflated layout with an icon ImageView and a caption TextView,
 * configured from the VoipButton styleable attributes. The constructor reads the backgrounds, icon
 * and caption, then attaches a touch listener to the icon. That listener swaps to the pressed
 * background and dims the caption on press, and restores both on release. Click listeners and
 * enabled state go to the inner views rather than to the frame.
 */
package com.yuntongxun.plugin.conference.view.ui;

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

import com.yuntongxun.plugin.common.R;

import app.core.Logger6;

public class VoipBigIconButton extends FrameLayout {
    private static final String TAG = "Youhui.VoipBigIconButton";
    private ImageView mImageView;
    private TextView mTextView;
    private Drawable mBackground;
    private Drawable mBackgroundPress;
    private Drawable mRes;
    private Drawable mResPress;

    /**
     * Returns false so the ImageView still handles the event itself, including firing its click
     * listener.
     */
    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {

        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    mImageView.setBackgroundDrawable(mBackgroundPress);
                    mImageView.setImageDrawable(mResPress);
                    // 0xccffffff is white with alpha 0xcc, dimmer than the opaque white restored
                    // on release.
                    mTextView.setTextColor(0xccffffff);
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mImageView.setBackgroundDrawable(mBackground);
                    mImageView.setImageDrawable(mRes);
                    mTextView.setTextColor(0xffffffff);
                    break;
            }
            return false;
        }
    };

    public VoipBigIconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // inflate the button layout into this view
        LayoutInflater.from(context).inflate(com.yuntongxun.plugin.R.layout.layout_voip_big_icon_button, this);
        TypedArray arry = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.VoipButton, 0, 0);
        // Reading happens inside try, so a failure only logs and keeps any fields already read;
        // finally always recycles the array.
        if (arry != null) {
            String tipInfo = null;
            int textId = -1;
            try {
                mBackground = arry.getDrawable(R.styleable.VoipButton_iconBackground);
                mBackgroundPress = arry.getDrawable(R.styleable.VoipButton_iconBackgroundPressed);
                mRes = arry.getDrawable(R.styleable.VoipButton_iconRes);
                mResPress = arry.getDrawable(R.styleable.VoipButton_iconResPressed);
                tipInfo = arry.getString(R.styleable.VoipButton_iconTip);
                // iconTip is read twice: as text for the icon's content description, and as a
                // resource id for the caption. A literal string gives -1, which leaves the caption
                // text unchanged.
                textId = arry.getResourceId(R.styleable.VoipButton_iconTip, -1);
            } catch (Exception e) {
                Logger6.logDebugTagged(TAG, e.getMessage());
            } finally {
                arry.recycle();
            }

            // Missing pressed variants fall back to the normal drawables.
            if (mBackgroundPress == null) {
                mBackgroundPress = mBackground;
            }
            if (mResPress == null) {
                mResPress = mRes;
            }
            // mImageView and mTextView are assigned only inside this block, so setOnClickListener
            // and setEnabled depend on the attributes having been obtained.
            mImageView = (ImageView) findViewById(com.yuntongxun.plugin.R.id.big_icon_button);
            if (mImageView != null) {
                mImageView.setBackgroundDrawable(mBackground);
                mImageView.setImageDrawable(mRes);
                mImageView.setOnTouchListener(mOnTouchListener);
                mImageView.setContentDescription(tipInfo);
            }
            mTextView = (TextView) findViewById(com.yuntongxun.plugin.R.id.big_icon_text);
            if (textId != -1 && mTextView != null) {
                mTextView.setText(getResources().getString(textId));
            }
        }

    }

    /**
     * Goes to the icon, so only touches on the icon trigger the listener.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        mImageView.setOnClickListener(l);
    }

    /**
     * Doesn't call super, so the frame's own enabled flag is unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        mImageView.setEnabled(enabled);
        mTextView.setEnabled(enabled);
    }
}
