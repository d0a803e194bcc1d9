/*
 * Feeds touch events to the gesture detector only while the touched view is checked; for unchecked
 * views it returns false, so the touch is not consumed. The view must implement Checkable, or the
 * cast throws ClassCastException.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;

public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (((Checkable) view).isChecked()) {
            return gestureDetector.onTouchEvent(event);
        }
        return false;
    }
}
