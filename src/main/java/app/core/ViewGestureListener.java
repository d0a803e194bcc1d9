/*
 * Gesture callbacks for a PhotoViewAttacher. A long press is forwarded to the owner's long-click
 * listener, with the owner's imageView as the view. A fling is reported as not handled, and the
 * other gestures keep the default behaviour of SimpleOnGestureListener.
 */
package app.core;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * A simple class to listen detect various gestures on a view and report them to the PhotoViewAttacher.
 *
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * A reference to the owning PhotoViewAttacher
     */
    public final PhotoViewAttacher owner;

    /**
     * Create a new GestureListener
     *
     * @param owner the PhotoViewAttacher which will receive callbacks when gestures occur
     */
    public ViewGestureListener(final PhotoViewAttacher owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float v, final float v2){
        // getClass has no effect on the result, but it throws a NullPointerException when owner is
        // null.
        owner.getClass();
        return false;
    }

    // This callback is invoked when the user does a long-click action on the view.
    @Override
    public final void onLongPress(final MotionEvent ev){
        final PhotoViewAttacher owner = this.owner;
        final View.OnLongClickListener longClickListener = owner.longClickListener;

        // With no listener set, a long press does nothing.
        if (longClickListener != null) {
            longClickListener.onLongClick(owner.imageView);
        }
    }
}
