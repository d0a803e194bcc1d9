/*
 * Tracks the history view's slide-in started by ShowTranslateRunnable and reaches the fragment
 * through that runnable. The view is made unclickable when the animation starts. It becomes
 * clickable and visible once the animation ends, so taps are ignored mid-slide.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.view.View;
import android.view.animation.Animation;

public final class TranslateAnimationListener implements android.view.animation.Animation.AnimationListener {
    final ShowTranslateRunnable showTranslateRunnable;

    public TranslateAnimationListener(ShowTranslateRunnable showTranslateRunnable) {
        this.showTranslateRunnable = showTranslateRunnable;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ChattingFragment.getHistoryView(this.showTranslateRunnable.chattingFragment).setClickable(true);
        ChattingFragment.getHistoryView(this.showTranslateRunnable.chattingFragment).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        ChattingFragment.getHistoryView(this.showTranslateRunnable.chattingFragment).setClickable(false);
    }
}
