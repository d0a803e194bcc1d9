/*
 * Editable text field that turns emoji characters into spans and takes its colours from the skin.
 * Every text change runs applyEmojicon with the sizes read from XML. Before the framework pastes,
 * the clipboard text is checked against the limit from AppMgr. Text colour and background come
 * from the skin only when the layout XML did not set them, and applySkin repeats that choice
 * whenever the skin changes.
 */
package com.yuntongxun.plugin.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;

import app.core.AppContextHolder;
import app.core.EmojiconProcessor;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatEditText;

/**
 * Input edit text with emoji chars support.
 *
 * @see EmojiconProcessor
 */
public class EmojiconEditText extends SkinCompatEditText {
    /**
     * Pixel size of the emoji images, taken from emojiconSize in XML or else from the current text
     * size.
     */
    private int mEmojiconSize;
    private boolean mUseSystemDefault = false;

    private static final int ID_PASTE = android.R.id.paste;

    private int mEmojiconTextSize;

    public InputConnection miInputConnection;

    /**
     * Recorded once in the constructor, so applySkin never overrides a colour or background that
     * the layout set explicitly.
     */
    private boolean mHasXmlTextColor;
    private boolean mHasXmlBackground;
    private static final String ANDROID_NS="http://schemas.android.com/apk/res/android";

    public InputConnection getInputConnection() {
        return miInputConnection;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        miInputConnection = super.onCreateInputConnection(outAttrs);
        return miInputConnection;
    }
    public EmojiconEditText(Context context) {
        this(context, null);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mEmojiconSize = (int) getTextSize();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
        mEmojiconSize = (int) typedArray.getDimension(R.styleable.Emojicon_emojiconSize, getTextSize());
        mUseSystemDefault = typedArray.getBoolean(R.styleable.Emojicon_emojiconUseSystemDefault, false);
        typedArray.recycle();
        // Read after the styled attributes and passed to EmojiconProcessor next to the emoji size.
        mEmojiconTextSize = (int) getTextSize();
        mHasXmlTextColor = attrs != null && (attrs.getAttributeValue(ANDROID_NS, "textColor") != null);
        mHasXmlBackground = attrs != null && (attrs.getAttributeValue(ANDROID_NS, "background") != null);
        if (mHasXmlTextColor == false)
            setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.put_text));
        // Setting the current text again fires onTextChanged, so text that came from XML gets
        // emoji spans now that the sizes are known.
        setText(getText());
        if (mHasXmlBackground == false)
        setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.fill_grey_grey8));
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // Ignores the changed range and calls applyEmojicon with start 0 and length -1 on every
        // change.
        applyEmojicon();
    }

    @Override
    public final boolean onTextContextMenuItem(int id) {
        if (id == ID_PASTE) {
            applyEmojicon();
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Every "&isvc=1" is removed from the clipboard text. The cleaned text is what gets
            // measured and, if it fits, written back to the clipboard so the framework pastes the
            // cleaned form.
            String str = clipboard.getText().toString();
            int textNum = getText().length();
            str = str.replace("&isvc=1", "");
            int remaining = AppMgr.getMaxTextLength() ;
            // Example: with 10 characters in the field, 15 in the cleaned clipboard and a limit of
            // 20, the total is 25 > 20, so a toast is shown and false is returned without pasting.
            // With a limit of 25 the paste goes ahead.
            if (textNum + str.length() > remaining) {
                Toast.makeText(getContext(), AppContextHolder.getLocalizedContext().getString(R.string.emoji_word_count_exceeds_limit), Toast.LENGTH_SHORT).show();
                return false;
            } else {
                clipboard.setText(str.toString());
            }
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public final void applySkin() {
        super.applySkin();

        if (mHasXmlTextColor == false)
            setTextColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.put_text));

        if (mHasXmlBackground == false)
       setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.fill_grey_grey8));

        invalidate();
    }

    public final void applyEmojicon() { // assign emojicon
        // Passes the field's own Editable rather than a copy, so no setText follows this call.
        EmojiconProcessor.applyEmojicons(getContext(), getText(), mEmojiconSize, mEmojiconTextSize, 0, -1, mUseSystemDefault);
    }

    /**
     * set emoji size, and update emoji text.
     *
     * @param mEmojiconSize in pixel
     */
    public void setEmojiconSize(int mEmojiconSize) {
        this.mEmojiconSize = mEmojiconSize;
        applyEmojicon();
    }

    public void setUseSystemDefault(boolean mUseSystemDefault) {
        // Only stores the flag, which takes effect at the next text change or applyEmojicon call.
        this.mUseSystemDefault = mUseSystemDefault;
    }

}
