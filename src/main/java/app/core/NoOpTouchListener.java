/*
 * Never consumes touch events: it always returns false, so the view's normal handling continues.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
