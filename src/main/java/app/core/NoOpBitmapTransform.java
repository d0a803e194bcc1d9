/*
 * Blur engine that does nothing: prepare always reports false, and blur and release leave their
 * arguments untouched.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

public class NoOpBitmapTransform implements BlurEngine {
    @Override
    public final void blur(Bitmap bitmap, Bitmap bitmap2) {
    }

    @Override
    public final boolean prepare(Context context, Bitmap bitmap, float f) {
        return false;
    }

    @Override
    public final void release() {
    }
}
