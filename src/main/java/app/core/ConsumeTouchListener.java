/*
 * A touch listener that always returns false, so it never consumes events and the view handles
 * them as usual.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
