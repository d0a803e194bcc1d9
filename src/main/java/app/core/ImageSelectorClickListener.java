/*
 * Toggles the image selector's popup on click, only while popups are enabled. A showing popup is
 * hidden through the activity; otherwise the mask appears and the popup slides into place.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class ImageSelectorClickListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;

    public ImageSelectorClickListener(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.popupEnabled) {
            ImageSelectorActivity selector;
            if (this.activity.popupShowing) {
                selector = this.activity;
                selector.hidePopup();
            } else if (!this.activity.popupShowing) {
                selector = this.activity;
                selector.popupMask.setVisibility(View.VISIBLE);
                // Starts offset by its own height and animates translationY to 0 over 300 ms, e.g.
                // a 600 px popup rises 600 px. popupShowing is set at start, so a click mid-slide
                // hides it.
                ObjectAnimator animator = ObjectAnimator.ofFloat(this.activity.popupView, "translationY", new float[]{(float)this.activity.popupView.getHeight(), 0.0F}).setDuration(300L);
                animator.addListener(new SlideAnimatorListener(this.activity, 4));
                animator.start();
                this.activity.popupShowing = true;
            }
        }

    }
}
