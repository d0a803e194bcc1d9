/*
 * Text view that shows emoji as spans and uses the skin's grey2 text colour unless the layout XML
 * sets textColor. The sizes, the processed range and the system-default flag come from the
 * Emojicon styleable in initAttributes. Every setText then wraps non-empty text in a
 * SpannableStringBuilder and runs EmojiconProcessor on it with those values. applySkin repeats the
 * colour choice made at creation, so skin changes recolour only views without an XML colour.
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
public class EmojiconTextView extends SkinCompatTextView {
	private int mEmojiconSize;
	private int mTextStart = 0;
	private int mTextLength = -1;
    private boolean mUseSystemDefault = false;

	private int mEmojiconTextSize;
	private boolean mHasXmlTextColor;
	private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";
	public EmojiconTextView(Context context) {
		super(context);
		initAttributes(null);
	}

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs);
	}

	public EmojiconTextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}

	/**
	 * Runs after the superclass constructor has applied any XML text while the sizes were still
	 * zero, so the closing setText(getText()) processes that text again.
	 */
	public final void initAttributes(AttributeSet attrs) {
		mEmojiconTextSize = (int) getTextSize();
		if (attrs == null) {
			mEmojiconSize = (int) getTextSize();
		} else {
			TypedArray a = getContext().obtainStyledAttributes(attrs,
					R.styleable.Emojicon);
			// Falls back to the current text size in pixels, so emoji match the font unless
			// emojiconSize is given.
			mEmojiconSize = (int) a.getDimension(R.styleable.Emojicon_emojiconSize,
					getTextSize());
			mTextStart = a.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
			mTextLength = a.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
            mUseSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
			a.recycle();
		}
        mHasXmlTextColor = attrs != null && (attrs.getAttributeValue(ANDROID_NS, "textColor") != null);
		if (mHasXmlTextColor == false)
			setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.text_grey_grey2));
		setText(getText());
	}

	@Override
	public final void applySkin() {
		if (mHasXmlTextColor == false)
			setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.text_grey_grey2));
		super.applySkin();
		invalidate();

	}

	@Override
	public final void setText(CharSequence text, TextView.BufferType type) {
		CharSequence newCharSequence = text;
		if (!TextUtils.isEmpty(newCharSequence)) {
			SpannableStringBuilder spanner = new SpannableStringBuilder(text);
			// Processes a new builder, so the caller's CharSequence is never changed.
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
		// TextView routes this call into the override above, which rebuilds the spans from the
		// current text at the new size.
		super.setText(getText());
	}

    public void setUseSystemDefault(boolean mUseSystemDefault) {
        this.mUseSystemDefault = mUseSystemDefault;
    }
}
