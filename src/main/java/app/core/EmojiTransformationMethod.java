/*
 * Wraps another TransformationMethod: it applies that method first and then runs the result
 * through androidx.emoji2 processing. Focus changes go straight to the wrapped method.
 */
package app.core;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the raw text is returned untouched, which skips both the delegate
        // and emoji processing.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // Emoji processing covers the whole text, from 0 to its length, and runs only when
        // d.a().b() returns 1. If the delegate returns null, null is returned.
        if (charSequence != null && androidx.emoji2.text.d.a().b() == 1) {
            androidx.emoji2.text.d emojiCompat = androidx.emoji2.text.d.a();
            charSequence = emojiCompat.e(charSequence, 0, charSequence.length());
        }
        return charSequence;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean focused, int direction, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, focused, direction, rect);
        }
    }
}
