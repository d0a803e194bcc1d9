/*
 * A touch listener that consumes every touch on its view by always returning true.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener2 implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Returning true keeps the event from reaching the view's own touch handling.
        return true;
    }
}
