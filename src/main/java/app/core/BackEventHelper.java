/*
 * Wraps the platform BackEvent. One shared instance builds events from touch position, progress
 * and swipe edge, and reads those four values back. Each getter fails fast with a named
 * precondition when the event passed in is null.
 */
package app.core;

import android.window.BackEvent;

public final class BackEventHelper {
    /**
     * Holds no state, so the single shared instance serves every caller.
     */
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        Preconditions.checkNotNull(backEvent, "backEvent");
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        Preconditions.checkNotNull(backEvent, "backEvent");
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        Preconditions.checkNotNull(backEvent, "backEvent");
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        Preconditions.checkNotNull(backEvent, "backEvent");
        return backEvent.getTouchY();
    }
}
