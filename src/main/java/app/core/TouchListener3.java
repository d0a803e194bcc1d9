/*
 * Touches on the moments feed close what floats over it: the praise/comment popup and an open
 * comment box. The touch itself goes on to the list.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener3 implements View.OnTouchListener {
    final MomentFragment fragment;

    public TouchListener3(MomentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            MomentFragment.dismissFloatingViews(fragment);
        }
        return false;
    }
}
