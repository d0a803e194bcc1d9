/*
 * Creates editables through emoji2's SpannableBuilder once the static cachedClass has been set, and
 * through the default Editable.Factory otherwise. Reading cachedClass once into a local means the
 * null check and the use see the same value.
 */
package app.core;

import android.text.Editable;

public final class CustomEditableFactory extends Editable.Factory {
    @Override
    public final Editable newEditable(CharSequence source) {
        Class spannableClass = cachedClass;
        if (spannableClass != null) {
            return androidx.emoji2.text.SpannableBuilder.create(spannableClass, source);
        }
        return super.newEditable(source);
    }

    public CustomEditableFactory() {
        super();
    }
    
    public static final Object LOCK = new Object();
    public static volatile CustomEditableFactory instance;

    public static Class<?> cachedClass;
}
