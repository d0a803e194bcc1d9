/*
 * On every animation frame, invalidates the parent of a view reached through the holder passed in,
 * so the parent repaints as the animation runs.
 */
package app.core;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.app.f$c;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PictureViewHolder fragment;
    public final View view;

    public ParentInvalidateListener(PictureViewHolder viewHolder, View view) {
        this.fragment = viewHolder;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = (View) ((f$c) this.fragment).this$0.d_3.getParent();
        view.invalidate();
    }
}
