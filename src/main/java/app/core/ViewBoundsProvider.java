/*
 * Supplies a view's bounds rectangle together with its RootDrawableWrapper shape.
 */
package app.core;

import android.graphics.Rect;

public interface ViewBoundsProvider {
    Rect getBounds();

    RootDrawableWrapper getShape();
}
