/*
 * Edit text that keeps the InputConnection most recently created for it, so callers can reach it
 * later. All other behaviour, including emoji span handling, comes from EmojiconEditText.
 */
package com.yuntongxun.plugin.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public class CCPEditText extends EmojiconEditText {

    public CCPEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CCPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CCPEditText(Context context) {
        super(context);
    }

    public  void setEmojiText(String emojiText) {

        setText(emojiText);
    }

    @Override
    public InputConnection getInputConnection() {
        return miInputConnection;
    }

    /**
     * Set on each onCreateInputConnection call and null until the system first asks this view for
     * a connection.
     */
    public InputConnection miInputConnection;

    @Override
    public final InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        miInputConnection = super.onCreateInputConnection(outAttrs);
        return miInputConnection;
    }
}
