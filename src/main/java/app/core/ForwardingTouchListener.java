/*
 * Lets a drag that begins on an anchor view flow into a popup list. While not forwarding, touches
 * are only observed. A long press, or a drag leaving the view's bounds plus touch slop, asks the
 * subclass to start forwarding, cancels the anchor's own gesture and claims the touch from the
 * parent. Once forwarding, each event is moved from anchor coordinates to list coordinates and
 * passed to the list until it refuses or the gesture ends; then the popup is dismissed. The
 * forwarding flag and activePointerId are shared across these steps and reset on detach.
 */
package app.core;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class ForwardingTouchListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    public final float touchSlop;
    public final int tapTimeout;
    public final int longPressTimeout;
    public final View view;
    public boolean forwarding;
    /**
     * The pointer that started the gesture. Only its movement is checked, and it is handed to the
     * list while forwarding. It is set to -1 on detach.
     */
    public int activePointerId;
    public DisallowInterceptRunnable disallowInterceptRunnable;
    public LongPressRunnable longPressRunnable;
    /**
     * A reused buffer that each getLocationOnScreen call overwrites, so its values are only valid
     * right after that call.
     */
    public final int[] tmpLocation = new int[2];

    public ForwardingTouchListener( View view) {
        this.view = view;
        view.setLongClickable(true);
        view.addOnAttachStateChangeListener(this);
        touchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
        tapTimeout = ViewConfiguration.getTapTimeout();
        // The midpoint of the tap and long-press timeouts. For example, 100 and 500 ms give 300
        // ms, so holding starts forwarding before an ordinary long press would.
        longPressTimeout = (ViewConfiguration.getLongPressTimeout() + tapTimeout) / 2;
    }

    /**
     * May return null; callers treat null or a hidden popup as having nothing to forward to.
     */
    public abstract PopupMenuView getPopup();

    /**
     * Asked before forwarding begins; a false return keeps events with the anchor view.
     */
    public abstract boolean onForwardingStarted();

    /**
     * Always returns true, so in onTouch a refused forwarded event always ends forwarding.
     */
    public boolean dismissPopup() {
        PopupMenuView popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    @Override
    public final boolean onTouch( View view,  MotionEvent motionEvent) {
        boolean show;
        boolean wasForwarding = forwarding;
        View view2 = this.view;
        if (wasForwarding) {
            // The popup is dismissed only when the list refuses an event or the gesture ends. The
            // event is still reported as consumed because wasForwarding was true.
            show = onTouchForwarded(motionEvent) || !dismissPopup();
        } else {
            show = onTouchObserved(motionEvent) && onForwardingStarted();
            if (show) {
                long now = SystemClock.uptimeMillis();
                // A synthetic ACTION_CANCEL clears the anchor's pressed state and pending click
                // before events go to the popup.
                MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                view2.onTouchEvent(e);
                e.recycle();
            }
        }
        forwarding = show;
        return show || wasForwarding;
    }

    private boolean onTouchObserved(MotionEvent motionEvent) {
        View view = this.view;
        // A disabled anchor never starts forwarding, and its pending callbacks are left as they
        // are.
        if (!view.isEnabled()) {
            return false;
        }
        switch (motionEvent.getActionMasked()) {
            // On down, a parent-intercept block is scheduled after tapTimeout and a long-press
            // check after longPressTimeout. Both are removed on up, on cancel, or when the pointer
            // leaves the bounds.
            case MotionEvent.ACTION_DOWN:
                activePointerId = motionEvent.getPointerId(0);
                if (disallowInterceptRunnable == null) {
                    disallowInterceptRunnable = new DisallowInterceptRunnable();
                }
                view.postDelayed(disallowInterceptRunnable, (long) tapTimeout);
                if (longPressRunnable == null) {
                    longPressRunnable = new LongPressRunnable();
                }
                view.postDelayed(longPressRunnable, (long) longPressTimeout);

                break;
            case MotionEvent.ACTION_MOVE:
                int activePointerIndex = motionEvent.findPointerIndex(activePointerId);
                if (activePointerIndex >= 0) {
                    float x = motionEvent.getX(activePointerIndex);
                    float y = motionEvent.getY(activePointerIndex);
                    float touchSlop = this.touchSlop;
                    // The bounds are expanded by touchSlop on every side. With an 8 px slop, x
                    // below -8 or at least width + 8 starts forwarding at once.
                    if (!(x >= (-touchSlop) && y >= (-touchSlop) && x < ((float) (view.getRight() - view.getLeft())) + this.touchSlop)
                            || !(y < ((float) (view.getBottom() - view.getTop())) + this.touchSlop)) {
                        clearPendingCallbacks();
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        return true;
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                clearPendingCallbacks();

                break;
        }
        return false;
    }

    private boolean onTouchForwarded(MotionEvent motionEvent) {
        View view = this.view;
        PopupMenuView popupMenuView = getPopup();
        if (popupMenuView == null || !popupMenuView.isShowing()) {
            return false;
        }
        PopupListView listView = popupMenuView.getListView();
        if (listView == null || !listView.isShown()) {
            return false;
        }
        // A history-free copy is used so that recycling it leaves the caller's event intact. The
        // two offsets convert from anchor-local to screen to list-local coordinates: with the
        // anchor at (100,200) and the list at (80,400), the point (10,10) becomes (30,-190).
        MotionEvent obtainNoHistory = MotionEvent.obtainNoHistory(motionEvent);
        view.getLocationOnScreen(tmpLocation);
        obtainNoHistory.offsetLocation((float) tmpLocation[0], (float) tmpLocation[1]);
        listView.getLocationOnScreen(tmpLocation);
        obtainNoHistory.offsetLocation((float) (-tmpLocation[0]), (float) (-tmpLocation[1]));
        boolean onForwardedEvent = listView.forwardTouchEvent(obtainNoHistory, activePointerId);
        obtainNoHistory.recycle();
        // Up or cancel ends forwarding even when the list accepted the event.
        return onForwardedEvent && motionEvent.getActionMasked() != MotionEvent.ACTION_UP && motionEvent.getActionMasked() != MotionEvent.ACTION_CANCEL;
    }

    public final void clearPendingCallbacks() {
        if (longPressRunnable != null) {
            View view = this.view;
            view.removeCallbacks(longPressRunnable);
        }
        if (disallowInterceptRunnable != null) {
            View view2 = this.view;
            view2.removeCallbacks(disallowInterceptRunnable);
        }
    }

    @Override
    public final void onViewDetachedFromWindow( View v) {
        // Detach clears forwarding and the pointer, so the next gesture after reattaching starts
        // in observe mode.
        forwarding = false;
        activePointerId = -1;
        if (disallowInterceptRunnable != null) {
            view.removeCallbacks(disallowInterceptRunnable);
        }
    }

    @Override
    public final void onViewAttachedToWindow( View view) {
    }

    /**
     * Runs tapTimeout after down, so a touch held that long is no longer taken by a scrolling
     * parent. The null check covers a view with no parent.
     */
    public final class DisallowInterceptRunnable implements Runnable {
        @Override
        public final void run() {
            ViewParent parent = view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * Fires after longPressTimeout if no up, cancel or exit came first. When the view's state and
     * the subclass allow it, the runnable starts forwarding without waiting for movement: it
     * cancels the anchor's touch and sets forwarding directly.
     */
    public final class LongPressRunnable implements Runnable {
        @Override
        public final void run() {
            clearPendingCallbacks();
            View view = ForwardingTouchListener.this.view;
            if (view.isEnabled() && !view.isLongClickable() && onForwardingStarted()) {
                view.getParent().requestDisallowInterceptTouchEvent(true);
                long now = SystemClock.uptimeMillis();
                MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                view.onTouchEvent(e);
                e.recycle();
                forwarding = true;
            }
        }
    }
}
