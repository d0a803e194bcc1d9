/*
 * Read-only view of a decoded animated image: size, overall duration, loop count, per-frame
 * durations and info, and frame access by index.
 */
package app.core;

import android.graphics.Bitmap;

import com.facebook.animated.gif.GifFrame;
import com.facebook.imagepipeline.animated.base.AnimatedDrawableFrameInfo;

public interface AnimatedImage {

    int getDurationMs();

    AnimatedDrawableFrameInfo getFrameInfo(int i);

    Bitmap.Config getBitmapConfig();

    GifFrame getFrame(int i);

    int[] getFrameDurations();

    int getFrameCount();

    int getHeight();

    int getLoopCount();

    int getWidth();
}
