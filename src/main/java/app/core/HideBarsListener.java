/*
 * End of the slide-out of the picture preview's bars (PreviewActivity): once the top bar has left
 * the screen both bars are hidden and the system bars go too, so the picture fills the screen.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.selrovel.imageselector.PreviewActivity;

public final class HideBarsListener extends AnimatorListenerAdapter {
    final PreviewActivity activity;

    public HideBarsListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.topBar.setVisibility(View.GONE);
        activity.bottomBar.setVisibility(View.GONE);
        activity.setSystemUiVisible(false);
    }
}
