/*
 * Transition listener that acts only when the transition ends: it sets hiddenView to GONE (8) and
 * every view in shownViews to VISIBLE (0). Cancel, pause and resume do nothing.
 */
package app.core;

import android.transition.Transition;
import android.view.View;

import java.util.ArrayList;

public final class VisibilityRestoreListener implements Transition.TransitionListener {
    public final View hiddenView;
    public final ArrayList shownViews;
    public VisibilityRestoreListener(View view, ArrayList views) {
        this.hiddenView = view;
        this.shownViews = views;
    }

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        // Unregisters first, so the visibility change runs once for this registration.
        transition.removeListener(this);
        this.hiddenView.setVisibility(View.GONE);
        int size = this.shownViews.size();
        for(int index = 0; index < size; ++index) {
            ((View)this.shownViews.get(index)).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        // Removing before adding leaves one registration of this listener on the transition.
        transition.removeListener(this);
        transition.addListener(this);
    }
}
