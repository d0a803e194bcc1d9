/*
 * Supplies bitmaps one per call to getNextFrame; FrameListener declares no members.
 */
package app.core;

import android.graphics.Bitmap;

public interface AnimatedFrameSource {
    Bitmap getNextFrame();

    public static interface FrameListener {
    }
}
