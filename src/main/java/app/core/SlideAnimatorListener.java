/*
 * Ends of the slide of the image selector's folder panel. SHOW (4): the panel becomes visible as
 * it starts sliding up. HIDE (5): when it has slid down, the panel and the dimming mask under it
 * are hidden.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class SlideAnimatorListener extends AnimatorListenerAdapter {
    public static final int SHOW = 4;
    public static final int HIDE = 5;

    final ImageSelectorActivity activity;
    final int kind;

    public SlideAnimatorListener(ImageSelectorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == SHOW) {
            activity.popupView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == HIDE) {
            activity.popupView.setVisibility(View.GONE);
            activity.popupMask.setVisibility(View.GONE);
        }
    }
}
