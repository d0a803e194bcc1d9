/*
 * Static helper returning the drawable a CompoundButton currently uses for its button.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonHelper {
    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
