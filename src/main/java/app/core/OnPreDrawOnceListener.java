/*
 * Runs an action once, just before the view's next draw, and then unregisters itself from both the
 * tree observer and the view's attach-state callbacks. install registers one listener for both.
 * Attaching refreshes the cached observer, because a re-attached view can have a new
 * ViewTreeObserver. Detaching removes the listener without running the action.
 */
package app.core;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OnPreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    public final Runnable action;
    public ViewTreeObserver observer;
    public final View view;

    public OnPreDrawOnceListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static void install(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        OnPreDrawOnceListener listener = new OnPreDrawOnceListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    public boolean onPreDraw() {
        // The cached observer can be dead after re-attachment, so removal then goes through the
        // view's current observer. Returning true lets the pending draw go ahead.
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
        this.action.run();
        return true;
    }

    public void onViewAttachedToWindow(View v) {
        this.observer = v.getViewTreeObserver();
    }

    public void onViewDetachedFromWindow(View v) {
        if (this.observer.isAlive()) {
            this.observer.removeOnPreDrawListener(this);
        } else {
            this.view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
