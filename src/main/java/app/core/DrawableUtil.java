/*
 * Drawable helpers: copy one drawable's display state onto another, scale a colour's alpha, and
 * attach a callback plus an optional result listener.
 */
package app.core;

import android.graphics.drawable.Drawable;

public final class DrawableUtil {
    public static final void copyDrawableState(Drawable drawable, Drawable drawable2) {
        // Does nothing when either drawable is null or both are the same object.
        if (drawable == null || drawable2 == null || drawable2 == drawable) {
            return;
        }
        drawable.setBounds(drawable2.getBounds());
        drawable.setChangingConfigurations(drawable2.getChangingConfigurations());
        drawable.setLevel(drawable2.getLevel());
        // Passing false for restart copies visibility without restarting any animation.
        drawable.setVisible(drawable2.isVisible(), false);
        drawable.setState(drawable2.getState());
    }

    public static final int applyAlpha(int i2, int i3) {
        if (i3 == 255) {
            return i2;
        }
        if (i3 == 0) {
            return i2 & 16777215;
        }
        // Scales the top alpha byte by i3, after first mapping 255 to 256, and keeps the RGB bits.
        // For example, i2 0x80FF0000 with i3 128 gives (129*128)>>8 = 64, so the result is
        // 0x40FF0000.
        return (i3 + (i3 >> 7)) * (i2 >>> 24) >> 8 << 24 | i2 & 16777215;
    }

    public static final void attachCallback(Drawable drawable, Drawable.Callback callback, ResultListener7 resultListener7) {
        ListenableDrawable listenableDrawable = null;
        if (drawable != null) {
            drawable.setCallback(callback);
            if (drawable instanceof ListenableDrawable) {
                listenableDrawable = (ListenableDrawable) drawable;
            }
            // Only a ListenableDrawable receives resultListener7; any other drawable just gets the
            // callback.
            if (listenableDrawable != null) {
                listenableDrawable.onResult(resultListener7);
            }
        }
    }
}
