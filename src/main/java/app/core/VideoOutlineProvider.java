/*
 * Outline of the floating live video window: the view's bounds with rounded corners (8 dp), so
 * the video clipped to it shows round corners over other apps.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class VideoOutlineProvider extends ViewOutlineProvider {
    private static final float CORNER_DP = 8f;

    @Override
    public void getOutline(View view, Outline outline) {
        float radius = CORNER_DP * view.getResources().getDisplayMetrics().density;
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
