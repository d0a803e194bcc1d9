/*
 * Blur contract: prepare with a context, buffer bitmap and radius, blur from an input into an
 * output bitmap, then release.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;

public interface BlurEngine {
    void blur(Bitmap in, Bitmap out);

    boolean prepare(Context context, Bitmap buffer, float radius);

    void release();
}
