/*
 * Immutable snapshot of a platform back-gesture event. The constructor reads the touch position,
 * progress and swipe edge once through the BackEventApi34 helper, so later changes to the event do
 * not affect it.
 */
package app.core;

import android.window.BackEvent;

/**
 * Holds the touch position, progress and swipe edge of a
 * {@link android.window.BackEvent BackEvent}.
 */
public final class BackEventCompat {
    /**
     * X location of the touch point of this event.
     */
    public final float touchX;

    /**
     * Y location of the touch point of this event.
     */
    public final float touchY;

    /**
     * Progress of the back gesture.
     */
    public final float progress;


    /**
     * Edge the swipe starts from.
     */
    public final int swipeEdge;

    /**
     * Creates a new {@link BackEventCompat} instance from the given {@link BackEvent}.
     *
     * @param backEvent the platform back event
     */
    public BackEventCompat(BackEvent backEvent) {
        // All four values are read before any field is assigned.
        float touchX = backEvent.getTouchX();
        float touchY = backEvent.getTouchY();
        float progress = backEvent.getProgress();
        int swipeEdge = backEvent.getSwipeEdge();
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    /**
     * Gives output such as BackEventCompat{touchX=10.0, touchY=20.0, progress=0.5, swipeEdge=0}.
     */
    @Override
    public String toString() {
        return new StringBuilder("BackEventCompat{touchX=").append(touchX).append(", touchY=").append(touchY)
                .append(", progress=").append(progress).append(", swipeEdge=").append(swipeEdge).append('}').toString();
    }
}
