/*
 * Adds and removes the full-screen panels that the conference activity lays over its root view
 * (the password entry, the incoming-call panel): one view per layout, inflated into the root on
 * ADD_CHILD and taken off again on REMOVE_CHILD. Nothing is shown once the activity is finishing.
 */
package com.yuntongxun.plugin.conference.threeTee.view.helper;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.conference.threeTee.view.activity.NewAVDConfActivity;

public final class ConferenceViewController {

    /** What handleChildView does with the layout's panel. */
    public enum ChildViewState {
        ADD_CHILD,
        REMOVE_CHILD
    }

    private final NewAVDConfActivity activity;
    /** The panel shown for each layout id. */
    private final SparseArray<View> children = new SparseArray<>();

    public ConferenceViewController(NewAVDConfActivity activity) {
        this.activity = activity;
    }

    /**
     * ADD_CHILD shows the layout's panel over everything in parent, full size, and returns it; a
     * panel already shown for that layout is brought to the front and returned again.
     * REMOVE_CHILD takes the layout's panel out of parent and returns it, or null when none is
     * shown. Returns null without a parent, or when adding while the activity is finishing.
     */
    public View handleChildView(FrameLayout parent, int layoutId, ChildViewState state) {
        if (parent == null) {
            return null;
        }
        View child = children.get(layoutId);
        if (state == ChildViewState.REMOVE_CHILD) {
            if (child != null) {
                parent.removeView(child);
                children.remove(layoutId);
            }
            return child;
        }
        if (activity.isFinishing()) {
            return null;
        }
        if (child != null && child.getParent() == parent) {
            child.bringToFront();
            return child;
        }
        child = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        parent.addView(child, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        children.put(layoutId, child);
        return child;
    }
}
