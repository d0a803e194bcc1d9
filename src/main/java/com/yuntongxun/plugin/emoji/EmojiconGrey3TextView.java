/*
 * Text view that shows emoji as spans in the skin's grey3 colour. Every setText call, including
 * the indirect ones from initAttributes and setEmojiconSize, goes through the overridden
 * two-argument setText. That method copies non-empty text into a SpannableStringBuilder and runs
 * EmojiconProcessor over mTextStart and mTextLength. The colour is set at creation and again on
 * each skin change, whatever textColor the XML gives.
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
public class EmojiconGrey3TextView extends SkinCompatTextView {
	private int mEmojiconSize;
	private int mTextStart = 0;
	private int mTextLength = -1;
    private boolean mUseSystemDefault = false;

	private int mEmojiconTextSize;

	public EmojiconGrey3TextView(Context context) {
		super(context);
		initAttributes(null);
	}

	public EmojiconGrey3TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs);
	}

	public EmojiconGrey3TextView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}

	/**
	 * Runs after the superclass constructor, which may already have set text while these fields
	 * were still zero. The closing setText(getText()) therefore processes that text again with the
	 * real sizes.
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
			// The defaults 0 and -1 hold when the view is built in code or these attributes are
			// absent.
			mTextStart = a.getInteger(R.styleable.Emojicon_emojiconTextStart, 0);
			mTextLength = a.getInteger(R.styleable.Emojicon_emojiconTextLength, -1);
            mUseSystemDefault = a.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
			a.recycle();
		}
		setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.text_grey_grey3));
		setText(getText());
	}

	@Override
	public final void applySkin() {
		setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.text_grey_grey3));
		super.applySkin();
		invalidate();

	}

	@Override
	public final void setText(CharSequence text, TextView.BufferType type) {
		CharSequence newCharSequence = text;
		// Null or empty text goes straight to the superclass with no span processing.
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
		// TextView's one-argument setText ends in the overridden two-argument version, so this
		// rebuilds the spans at the new size.
		super.setText(getText());
	}

    public void setUseSystemDefault(boolean mUseSystemDefault) {
        this.mUseSystemDefault = mUseSystemDefault;
    }
}
