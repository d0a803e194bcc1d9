/*
 * Shared drawable that paints nothing and ignores any alpha and color filter set on it.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class EmptyDrawable extends Drawable {
    private static volatile EmptyDrawable mInstance;

    /**
     * The one instance is created lazily, and null is checked again inside the class lock so two
     * threads racing on first use construct only one.
     */
    public static EmptyDrawable getInstance() {
        if (mInstance == null) {
            synchronized (EmptyDrawable.class) {
                if (mInstance == null) {
                    mInstance = new EmptyDrawable();
                }
            }
        }
        return mInstance;
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
