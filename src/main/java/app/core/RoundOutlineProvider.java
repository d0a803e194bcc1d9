/*
 * Clips the face-login camera preview to a circle: the outline is the largest circle centred in
 * the view.
 */
package app.core;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundOutlineProvider extends ViewOutlineProvider {
    @Override
    public void getOutline(View view, Outline outline) {
        int size = Math.min(view.getWidth(), view.getHeight());
        int left = (view.getWidth() - size) / 2;
        int top = (view.getHeight() - size) / 2;
        outline.setOval(left, top, left + size, top + size);
    }
}
