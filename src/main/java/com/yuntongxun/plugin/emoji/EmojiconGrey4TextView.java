/*
 * Text view that shows emoji as spans and uses the skin's grey4 text colour unless the layout XML
 * sets textColor. All setText calls, including those from initAttributes and setEmojiconSize, go
 * through the overridden two-argument setText. That method copies non-empty text into a
 * SpannableStringBuilder and runs EmojiconProcessor over mTextStart and mTextLength. The XML check
 * is made once in initAttributes and reused by applySkin on every skin change.
 */
package com.yuntongxun.plugin.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core.EmojiconProcessor;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatTextView;

/**
 * 等灰状态Emoji 表情控件
 */
public class EmojiconGrey4TextView extends SkinCompatTextView {
	private int mEmojiconSize;
	private int mTextStart = 0;
	private int mTextLength = -1;
    private boolean mUseSystemDefault = false;

	private int mEmojiconTextSize;

	/**
	 * True only when the XML attributes include android:textColor, and false for views built in
	 * code.
	 */
	private boolean mHasXmlTextColor;
	private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";

	public EmojiconGrey4TextView(Context context) {
		super(context);
		initAttributes(null);
	}

	public EmojiconGrey4TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs);
	}

	public EmojiconGrey4TextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}

	/**
	 * Called after the superclass constructor. The final setText(getText()) runs span processing
	 * again on any text that was set before the sizes were known.
	 */
	public final void initAttributes(AttributeSet attrs) {
		mEmojiconTextSize = (int) getTextSize();
		if (attrs == null) {
			mEmojiconSize = (int) getTextSize();
		} else {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.Emojicon);
			mEmojiconSize = (int) a.getDimension(R.styleable.Emojicon_emojiconSize,
					getTextSize());
			mTextStart = a.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
			mTextLength = a.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
			mUseSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
			a.recycle();
		}
		mHasXmlTextColor = attrs != null && (attrs.getAttributeValue(ANDROID_NS, "textColor") != null);
		if (mHasXmlTextColor == false)
			setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.text_grey_grey4));
		setText(getText());
	}

	@Override
	public final void applySkin() {
		if (mHasXmlTextColor == false)
			setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.text_grey_grey4));
		super.applySkin();
		invalidate();

	}

	@Override
	public final void setText(CharSequence text, TextView.BufferType type) {
		CharSequence newCharSequence = text;
		// Empty or null text skips the builder and goes straight to the superclass.
		if (!TextUtils.isEmpty(newCharSequence)) {
			SpannableStringBuilder spanner = new SpannableStringBuilder(text);
			EmojiconProcessor.applyEmojicons(getContext(), spanner, mEmojiconSize, mEmojiconTextSize,
					mTextStart, mTextLength, mUseSystemDefault);
			newCharSequence = spanner;
		}
		super.setText(newCharSequence, type);
	}

	/**
	 * set emoji size, and update emoji text.
	 * 
	 * @param mEmojiconSize
	 *            in pixel
	 */
	public void setEmojiconSize(int mEmojiconSize) {
		this.mEmojiconSize = mEmojiconSize;
		// Calls the one-argument setText, which TextView routes into the override above, so the
		// spans are rebuilt at the new size.
		super.setText(getText());
	}

    public void setUseSystemDefault(boolean mUseSystemDefault) {
        // Only stores the flag, which applies from the next setText.
        this.mUseSystemDefault = mUseSystemDefault;
    }
}
