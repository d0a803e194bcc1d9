/*
 * Epicenter callback that always returns the rectangle it was built with, whatever the transition;
 * the Rect is held by reference.
 */
package app.core;

import android.graphics.Rect;
import android.transition.Transition;

public final class RectEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public RectEpicenterCallback(Rect rect) {
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        return this.epicenter;
    }
}
