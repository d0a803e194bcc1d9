package app.core;

import android.view.MotionEvent;

/**
 * Contract for an object that reports whether it can take touches and then receives motion events.
 */
public interface TouchInterceptor {
    boolean canHandleTouch();

    void onTouchEvent(MotionEvent motionEvent);
}
