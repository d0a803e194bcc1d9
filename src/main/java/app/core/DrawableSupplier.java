/*
 * Returns a new Drawable on every get(), created from the wrapped drawable's constant state.
 */
package app.core;

import android.graphics.drawable.Drawable;

public abstract class DrawableSupplier<T extends Drawable> implements RecyclableResource {
    public final BaseAnimatedDrawable drawable;

    public DrawableSupplier(BaseAnimatedDrawable base) {
        drawable = base;
    }

    @Override
    public final Object get() {
        return drawable.getConstantState().newDrawable();
    }
}
