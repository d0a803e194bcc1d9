/*
 * Declares a single factory call that builds the renderer from a builder and bounds.
 */
package app.core;

import android.graphics.Rect;

public interface ViewFactory {
    AnimatedGifRenderer createView(DecodedImageBuilder builder, Rect rect);
}
