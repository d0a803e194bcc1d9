/*
 * Brings the picture preview's bars back (PreviewActivity): both become visible and slide in
 * over 300 ms, the top bar from above and the bottom bar from below.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.view.View;

import cn.selrovel.imageselector.PreviewActivity;

public final class ShowBarsRunnable implements Runnable {
    final PreviewActivity activity;

    public ShowBarsRunnable(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        View top = activity.topBar;
        View bottom = activity.bottomBar;
        top.setVisibility(View.VISIBLE);
        bottom.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(top, "translationY", top.getTranslationY(), 0.0f).setDuration(300L).start();
        ObjectAnimator.ofFloat(bottom, "translationY", bottom.getTranslationY(), 0.0f).setDuration(300L).start();
    }
}
