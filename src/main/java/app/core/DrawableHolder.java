/*
 * Contract for objects that expose a Drawable and wrap a given Drawable.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    Drawable getDrawable();

    Drawable wrapDrawable(Drawable drawable);
}
