/*
 * Touch listener that flags a tap on the target as a double tap when it follows the previous
 * release within 300 ms. It never consumes the event.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class DoubleTapListener implements View.OnTouchListener {
    public final InputFocusOwner target;

    public DoubleTapListener(InputFocusOwner target) {
        this.target = target;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent motionEvent) {
        // Action 1 is ACTION_UP, so only finger releases count.
        if (motionEvent.getAction() == 1) {
            InputFocusOwner inputFocusOwner = this.target;
            long currentTimeMillis = System.currentTimeMillis();
            long lastTap = inputFocusOwner.lastTapTime;
            // A tap more than 300 ms after the previous one is not a double tap
            if (currentTimeMillis - lastTap < 0 || currentTimeMillis - lastTap > 300) {
                inputFocusOwner.doubleTap = false;
            }
            // handleTap sees doubleTap as true only after a recent prior release. Afterwards the
            // flag and the time are set for the next tap.
            inputFocusOwner.handleTap();
            inputFocusOwner.doubleTap = true;
            inputFocusOwner.lastTapTime = System.currentTimeMillis();
        }
        return false;
    }
}
