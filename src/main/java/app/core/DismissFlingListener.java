/*
 * Dismisses a SwipeDismissDialog when a fling's vertical velocity exceeds the dialog's dismiss
 * velocity. Every other gesture callback does nothing and returns false, leaving the event
 * unconsumed.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class DismissFlingListener implements GestureDetector.OnGestureListener {
        public DismissFlingListener(SwipeDismissDialog swipeDismissDialog) {
            this.dialog =swipeDismissDialog;
        }

        public boolean onDown(MotionEvent e) {
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onLongPress(MotionEvent e) {
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float vX, float vY) {
            // Only a downward, positive vY above the threshold counts: with a threshold of 1000, a
            // fling at 1500 dismisses, while one at -1500 upward does not.
            if(vY > SwipeDismissDialog.getDismissVelocity(this.dialog)) {
                this.dialog.dismiss();
                return true;
            } else {
                return false;
            }
        }

        final SwipeDismissDialog dialog;
    }
