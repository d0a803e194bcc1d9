/*
 * Gives a TextView emoji support by delegating its input filters and enabled state to the inner
 * helper held by TextViewEmojiHelper. loadFromAttributes reads the emojiCompatEnabled style
 * attribute and applies the result through setEnabledInternal.
 */
package app.core;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.R;

public final class EmojiTextViewHelper {
    public final TextViewEmojiHelper helper;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.helper = new TextViewEmojiHelper(textView);
    }

    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        return this.helper.helper.getFilters(inputFilterArr);
    }

    public final boolean isEnabled() {
        return this.helper.helper.isEnabled();
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        // This stays true when the attribute is missing, so emoji support is on unless the style
        // turns it off.
        boolean forceEnable = true;
        TypedArray obtainStyledAttributes = this.textView.getContext().obtainStyledAttributes(attributeSet, R.styleable.AppCompatTextView, i, 0);
        try {
            if (obtainStyledAttributes.hasValue(R.styleable.AppCompatTextView_emojiCompatEnabled)) {
                forceEnable = obtainStyledAttributes.getBoolean(R.styleable.AppCompatTextView_emojiCompatEnabled, true);
            }
        } finally {
            // The TypedArray is recycled in finally, so it is released even if reading the
            // attribute throws.
            obtainStyledAttributes.recycle();
        }
        // The value is applied only after the TypedArray has been recycled.
        setEnabledInternal(forceEnable);
    }

    public final void setEnabled(boolean z) {
        this.helper.helper.setEnabled(z);
    }

    public final void setEnabledInternal(boolean z) {
        this.helper.helper.setEnabledInternal(z);
    }
}
