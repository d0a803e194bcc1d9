/*
 * Contract for a progress display: it can show a drawable, set progress with optional animation,
 * and be reset or hidden.
 */
package app.core;

import android.graphics.drawable.Drawable;

public interface ProgressIndicator extends ViewBoundsProvider
{
    void reset();

    void setCallback(ScaleType callback);

    void showDrawable(Drawable drawable, float focalX, boolean fadeIn);

    void setProgress(float progress, boolean animate);

    void hide();
}
