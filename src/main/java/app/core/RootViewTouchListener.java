/*
 * Touches on the moment comment dialog outside its input box (the transparent area above it)
 * close the dialog; touches on the box itself are handled by its views.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class RootViewTouchListener implements View.OnTouchListener {
    final EmotionKeyboardDialog dialog;

    public RootViewTouchListener(EmotionKeyboardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialog.dismiss();
        }
        return true;
    }
}
