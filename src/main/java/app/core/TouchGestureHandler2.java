/*
 * Turns touches on a RemoteDesktopView into remote mouse clicks and scroll gestures. onTouchEvent
 * keeps all progress in the shared TouchState2: the first down and last up events, the last
 * position, flags, a velocity tracker and handler messages 1 to 3. An up with no move past the
 * touch slop clicks at the mapped point, a second down that comes soon after and near the first
 * sends two clicks, and moves past the touch slop go to GestureListener.onScroll. onScroll fixes
 * one mode per gesture from the time of its first call and keeps it in zooming, scrolling and
 * pendingEvent until an up action clears them.
 */
package app.core;

import android.view.MotionEvent;
import android.view.VelocityTracker;

import com.brivatia.sunlogin.view.RemoteDesktopView;

public final class TouchGestureHandler2 {
    public TouchState2 state;
    /**
     * Copy of the first event onScroll saw in this gesture; non-null means the mode choice is
     * already made, and it is recycled and cleared on up.
     */
    public MotionEvent pendingEvent;
    public RemoteDesktopView remoteView;
    /**
     * True while onScroll forwards events as drags; zooming, below, forwards them to handleScroll
     * instead, and at most one of the two is set per gesture.
     */
    public boolean scrolling;
    public boolean zooming;

    public final class GestureListener {
        final TouchGestureHandler2 owner = TouchGestureHandler2.this;

        /**
         * The mode is chosen on the first call only, by the time since the down event: a first
         * scroll 200 ms after down sets zooming and calls handleScroll, 500 ms sets scrolling and
         * calls handleDrag, and 1000 ms sets neither, yet pendingEvent is still stored, so later
         * calls do nothing until up.
         */
        public final void onScroll(MotionEvent downEvent, MotionEvent curEvent, float distanceX, float distanceY) {
            int pid = curEvent.getAction() & MotionEvent.ACTION_MASK;
            RemoteDesktopView p = this.owner.remoteView;
            if (this.owner.zooming) {
                p.handleScroll(curEvent, distanceX, distanceY);
            } else if (this.owner.scrolling) {
                p.handleDrag(downEvent, curEvent);
            } else if (this.owner.pendingEvent == null) {
                TouchGestureHandler2 touchGestureHandler2 = this.owner;
                MotionEvent obtain = MotionEvent.obtain(curEvent);
                touchGestureHandler2.pendingEvent = obtain;
                if (obtain.getEventTime() - downEvent.getEventTime() <= ((long) 350)) {
                    this.owner.zooming = true;
                    p.handleScroll(curEvent, distanceX, distanceY);
                } else if (obtain.getEventTime() - downEvent.getEventTime() <= ((long) 800)) {
                    this.owner.scrolling = true;
                    p.handleDrag(downEvent, curEvent);
                }
            }
            // onTouchEvent also calls this with the up event when a scroll ends, so this branch is
            // what ends the mode before the next gesture.
            if (1 == pid) {
                this.owner.zooming = false;
                this.owner.scrolling = false;
                if (this.owner.pendingEvent != null) {
                    this.owner.pendingEvent.recycle();
                }
                this.owner.pendingEvent = null;
            }
        }
    }

    public final boolean onTouchEvent(MotionEvent ev) {
        int longPressTimeout = TouchState2.LONG_PRESS_TIMEOUT;
        int doubleTapTimeout = TouchState2.DOUBLE_TAP_TIMEOUT;
        GestureListener listener = this.state.gestureListener;
        float x;
        float y;
        float deltaX;
        float deltaY;
        // Created lazily on the first event; it is recycled on every up and replaced on a pointer
        // up.
        if (this.state.velocityTracker == null) {
            this.state.velocityTracker = VelocityTracker.obtain();
        }
        this.state.velocityTracker.addMovement(ev);
        // Masked action codes: 0 down, 1 up, 2 move, 3 cancel, 5 secondary pointer down, 6
        // secondary pointer up.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                if (this.state.doubleTapListener != null) {
                    // A pending message 3 means the previous tap's double-tap window is still
                    // open; it is removed either way and rescheduled unless this down completes a
                    // double tap.
                    boolean hadTapMessage = this.state.handler.hasMessages(3);
                    if (hadTapMessage) {
                        this.state.handler.removeMessages(3);
                    }
                    if (this.state.downEvent == null || this.state.lastUpEvent == null || !hadTapMessage || !this.state.tapCandidate || ev.getEventTime() - this.state.lastUpEvent.getEventTime() > ((long) doubleTapTimeout)) {
                        this.state.handler.sendEmptyMessageDelayed(3, doubleTapTimeout);
                    } else {
                        // Squared distance between the two downs, with coordinates truncated to
                        // int, e.g. first down at (100,200) and second at (104,197) give 16 + 9 =
                        // 25, which must be below doubleTapSlopSq.
                        int deltaX2 = ((int) this.state.downEvent.getX()) - ((int) ev.getX());
                        int deltaY2 = ((int) this.state.downEvent.getY()) - ((int) ev.getY());
                        if ((deltaX2 * deltaX2) + (deltaY2 * deltaY2) < this.state.doubleTapSlopSq) {
                            // Makes the following moves and the up of this second tap do nothing
                            // else.
                            this.state.doubleTapped = true;
                            MotionEvent firstDown = this.state.downEvent;
                            RemoteDesktopView desktopView = this.state.doubleTapListener.owner.remoteView;
                            // Press and release twice at the first touch point
                            if (!RemoteDesktopView.androidMode && desktopView.touchEnabled) {
                                // mapToRemote rewrites this array in place with remote coordinates
                                // and returns false when the point can't be mapped, in which case
                                // no click is sent.
                                float[] point = {firstDown.getX(), firstDown.getY()};
                                if (desktopView.containsPoint(point)) {
                                    desktopView.desktopJni.sendMouseLeftDown((int) point[0], (int) point[1]);
                                    desktopView.desktopJni.sendMouseLeftUp((int) point[0], (int) point[1]);
                                    desktopView.desktopJni.sendMouseLeftDown((int) point[0], (int) point[1]);
                                    desktopView.desktopJni.sendMouseLeftUp((int) point[0], (int) point[1]);
                                }
                            }
                            this.state.doubleTapListener.getClass();
                        } else {
                            this.state.handler.sendEmptyMessageDelayed(3, doubleTapTimeout);
                        }
                    }
                }
                this.state.lastX = ev.getX();
                this.state.lastY = ev.getY();
                // The old down event is recycled before it is replaced, so only one copy is held
                // at a time.
                if (this.state.downEvent != null) {
                    this.state.downEvent.recycle();
                }
                this.state.downEvent = MotionEvent.obtain(ev);
                this.state.pressed = true;
                // A fresh down starts as a tap; a move past the tap slop clears tapCandidate, and
                // a move past the touch slop clears pressed.
                this.state.tapCandidate = true;
                this.state.suppressed = false;
                if (this.state.longPressEnabled) {
                    this.state.handler.removeMessages(2);
                    // Message 2 is only scheduled when longPressEnabled and fires 600 ms after
                    // message 1; both are keyed to the down time, e.g. a down at 5000 with a 500
                    // ms timeout gives 6100 here and 5500 for message 1.
                    this.state.handler.sendEmptyMessageAtTime(2, this.state.downEvent.getDownTime() + ((long) longPressTimeout) + 600L);
                }
                this.state.handler.sendEmptyMessageAtTime(1, this.state.downEvent.getDownTime() + ((long) longPressTimeout));
                listener.getClass();
                return true;
            case MotionEvent.ACTION_UP:
                boolean handled;
                // Kept as lastUpEvent so the next down can measure the time since this up against
                // doubleTapTimeout.
                MotionEvent currentUpEvent = MotionEvent.obtain(ev);
                if (this.state.doubleTapped) {
                    this.state.doubleTapListener.getClass();
                    handled = false;
                } else if (this.state.suppressed) {
                    this.state.handler.removeMessages(3);
                    this.state.suppressed = false;
                    handled = false;
                } else if (this.state.pressed) {
                    RemoteDesktopView desktopView = listener.owner.remoteView;
                    RemoteDesktopView.SingleTapListener tapListener = desktopView.singleTapListener;
                    if (tapListener != null) {
                        tapListener.onSingleTap(ev);
                    }
                    if (desktopView.touchEnabled) {
                        float[] point = {ev.getX(), ev.getY()};
                        if (desktopView.containsPoint(point) && !RemoteDesktopView.androidMode) {
                            desktopView.desktopJni.sendMouseLeftDown((int) point[0], (int) point[1]);
                            desktopView.desktopJni.sendMouseLeftUp((int) point[0], (int) point[1]);
                        }
                    }
                    handled = true;
                } else if (this.state.scrolled) {
                    x = ev.getX();
                    y = ev.getY();
                    listener.onScroll(this.state.downEvent, ev, this.state.lastX - x, this.state.lastY - y);
                    handled = false;
                } else {
                    VelocityTracker velocityTracker = this.state.velocityTracker;
                    // Velocity in pixels per second, capped at maxFlingVelocity; no action follows
                    // from it and handled stays false.
                    velocityTracker.computeCurrentVelocity(1000, this.state.maxFlingVelocity);
                    y = velocityTracker.getYVelocity();
                    x = velocityTracker.getXVelocity();
                    if (Math.abs(y) > this.state.minFlingVelocity || Math.abs(x) > this.state.minFlingVelocity) {
                        listener.getClass();
                    }
                    handled = false;
                }
                if (this.state.lastUpEvent != null) {
                    this.state.lastUpEvent.recycle();
                }
                this.state.lastUpEvent = currentUpEvent;
                this.state.velocityTracker.recycle();
                this.state.velocityTracker = null;
                this.state.doubleTapped = false;
                // Messages 1 and 2 are dropped here but message 3 is kept, so the double-tap
                // window outlives the up.
                this.state.handler.removeMessages(1);
                this.state.handler.removeMessages(2);
                return handled;
            case MotionEvent.ACTION_MOVE:
                if (this.state.suppressed) {
                    return false;
                }
                // With multiTouch on, moves with two or more pointers are ignored.
                if (this.state.multiTouch && ev.getPointerCount() > 1) {
                    return false;
                }
                // Deltas are last minus current, so moving the finger left or up gives positive
                // values.
                deltaX = this.state.lastX - ev.getX();
                deltaY = this.state.lastY - ev.getY();
                if (this.state.doubleTapped) {
                    this.state.doubleTapListener.getClass();
                    return false;
                } else if (this.state.pressed) {
                    // Squared distance from the down point, e.g. dx 6 and dy 8 give 100; past
                    // touchSlopSq the gesture becomes a scroll and all timed messages are
                    // cancelled.
                    int dx = (int) (ev.getX() - this.state.downEvent.getX());
                    int dy = (int) (ev.getY() - this.state.downEvent.getY());
                    int distance = (dx * dx) + (dy * dy);
                    if (distance > this.state.touchSlopSq) {
                        this.state.scrolled = true;
                        listener.onScroll(this.state.downEvent, ev, deltaX, deltaY);
                        this.state.lastX = ev.getX();
                        this.state.lastY = ev.getY();
                        this.state.pressed = false;
                        this.state.handler.removeMessages(3);
                        this.state.handler.removeMessages(1);
                        this.state.handler.removeMessages(2);
                    }
                    // Beyond tapSlopSq this down no longer counts toward a double tap.
                    if (distance <= this.state.tapSlopSq) {
                        return false;
                    }
                    this.state.tapCandidate = false;
                    return false;
                } else if (Math.abs(deltaX) < 1.0f && Math.abs(deltaY) < 1.0f) {
                    return false;
                } else {
                    this.state.scrolled = true;
                    listener.onScroll(this.state.downEvent, ev, deltaX, deltaY);
                    this.state.lastX = ev.getX();
                    this.state.lastY = ev.getY();
                    return false;
                }
            case MotionEvent.ACTION_CANCEL:
                this.state.cancel();
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (this.state.multiTouch) {
                    this.state.cancel();
                }
                return false;
            case MotionEvent.ACTION_POINTER_UP:
                if (this.state.multiTouch && ev.getPointerCount() == 2) {
                    // Bits 8 to 15 hold the index of the pointer being lifted; with two pointers
                    // the other one (index 1 if 0 lifts, else 0) becomes the reference point, and
                    // the velocity tracker restarts so the lifted pointer's history is dropped.
                    int pointerIndex = ((ev.getAction() & 65280) >> 8) == 0 ? 1 : 0;
                    this.state.lastX = ev.getX(pointerIndex);
                    this.state.lastY = ev.getY(pointerIndex);
                    this.state.velocityTracker.recycle();
                    this.state.velocityTracker = VelocityTracker.obtain();
                }
                return false;
            default:
                return false;
        }
    }
}
