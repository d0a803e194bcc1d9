/*
 * Progress of one touch gesture on the remote desktop, kept for TouchGestureHandler2: the down
 * and last up events, the last position, the press, tap, scroll, double-tap and long-press
 * (suppressed) flags, the velocity tracker and the squared slops and fling limits taken from the
 * view configuration. Its handler gets three timed messages: 1 shows the press, 2 marks a long
 * press, which suppresses the tap of the following up, and 3 ends the double-tap window.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public final class TouchState2 {
    /** How long a press lasts before it is a long press, and the window for a second tap. */
    public static final int LONG_PRESS_TIMEOUT = android.view.ViewConfiguration.getLongPressTimeout();
    public static final int DOUBLE_TAP_TIMEOUT = android.view.ViewConfiguration.getDoubleTapTimeout();

    public TouchGestureHandler2.GestureListener gestureListener;
    /** Listener that double taps are reported to; the same as gestureListener. */
    public TouchGestureHandler2.GestureListener doubleTapListener;
    public final Handler handler;
    public VelocityTracker velocityTracker;
    public MotionEvent downEvent;
    public MotionEvent lastUpEvent;
    public float lastX;
    public float lastY;
    public boolean pressed;
    public boolean tapCandidate;
    public boolean suppressed;
    public boolean scrolled;
    public boolean doubleTapped;
    public boolean multiTouch = true;
    public boolean longPressEnabled = true;
    public final int touchSlopSq;
    public final int tapSlopSq;
    public final int doubleTapSlopSq;
    public final int minFlingVelocity;
    public final int maxFlingVelocity;

    public TouchState2(Context context, TouchGestureHandler2.GestureListener listener) {
        this.gestureListener = listener;
        this.doubleTapListener = listener;
        ViewConfiguration config = ViewConfiguration.get(context);
        int touchSlop = config.getScaledTouchSlop();
        int doubleTapSlop = config.getScaledDoubleTapSlop();
        this.touchSlopSq = touchSlop * touchSlop;
        this.tapSlopSq = touchSlop * touchSlop;
        this.doubleTapSlopSq = doubleTapSlop * doubleTapSlop;
        this.minFlingVelocity = config.getScaledMinimumFlingVelocity();
        this.maxFlingVelocity = config.getScaledMaximumFlingVelocity();
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        break;
                    case 2:
                        // A long press: the up that follows sends no click.
                        handler.removeMessages(3);
                        suppressed = true;
                        break;
                    case 3:
                        // The double-tap window is over without a second tap.
                        tapCandidate = false;
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Ends the gesture: drops every timed message, the velocity tracker and all flags.
     */
    public void cancel() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        pressed = false;
        tapCandidate = false;
        suppressed = false;
        scrolled = false;
        doubleTapped = false;
    }
}
