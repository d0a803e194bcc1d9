/*
 * Emoji-capable text view whose plain taps and long presses go through fixed wrapper listeners,
 * and whose spans are handled by a CircleMovementMethod. Every constructor installs the wrappers.
 * A caller supplies the actual tap callback with setOnTextViewClickListener, and the wrapper can
 * read it through the static getter.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.util.AttributeSet;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.emoji.CCPTextView;

import app.core.CircleMovementMethod;

public class ClickableTextView extends CCPTextView {
    private ClickableTextView.OnTextViewClickListener onTextViewClickListener;
    private ClickableTextView.OnTextViewLongClickListener onTextViewOnLongClickListener;

    public static final int DEFAULT_STATE = 0;

    public ClickableTextView(Context context) {
        super(context);
        // Calling setOnClickListener or setOnLongClickListener on this view later would replace
        // these wrappers.
        initListeners();
    }

    public ClickableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public ClickableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    /**
     * Returns null until setOnTextViewClickListener has been called.
     */
    public static ClickableTextView.OnTextViewClickListener getOnTextViewClickListener(ClickableTextView view) {
        return view.onTextViewClickListener;
    }

    public final void initListeners() {
        this.setOnClickListener(new ClickableTextViewClickListener(this));
        this.setOnLongClickListener(new ClickableTextViewLongClickListener(this));
    }

    public void setOnTextViewClickListener(ClickableTextView.OnTextViewClickListener listener) {
        this.onTextViewClickListener = listener;
    }

    public void setOnTextViewOnLongClickListener(ClickableTextView.OnTextViewLongClickListener listener) {
    }

    public void setClickableText(CharSequence content) {
        // Sets the text before the movement method. Every call creates a new CircleMovementMethod
        // that gets the same color for both arguments.
        this.setEmojiText(content);
        this.setMovementMethod(new CircleMovementMethod(
                R.color.name_selector_color, R.color.name_selector_color));
    }

    public void setClickableText(String content) {
        this.setEmojiText(content);
        this.setMovementMethod(new CircleMovementMethod(
                R.color.name_selector_color, R.color.name_selector_color));
    }

    public interface OnTextViewLongClickListener {
    }

    public interface OnTextViewClickListener {
        void onTextClick();
    }
}
