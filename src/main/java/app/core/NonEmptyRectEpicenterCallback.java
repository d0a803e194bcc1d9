/*
 * Epicenter callback that returns its rectangle only when it is non-null and non-empty; a Rect of
 * zero width yields null.
 */
package app.core;

import android.graphics.Rect;
import android.transition.Transition;

public final class NonEmptyRectEpicenterCallback extends Transition.EpicenterCallback {
    public final Rect epicenter;
    public NonEmptyRectEpicenterCallback(Rect rect) {
        this.epicenter = rect;
    }

    @Override
    public final Rect onGetEpicenter(Transition transition) {
        return this.epicenter == null || this.epicenter.isEmpty() ? null : this.epicenter;
    }
}
