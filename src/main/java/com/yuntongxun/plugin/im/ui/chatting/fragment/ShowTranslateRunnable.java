/*
 * Slides the fragment's history view in from the right unless it is already visible. A 300 ms
 * TranslateAnimation with an accelerating interpolator moves the view from an X offset of one
 * view-width to its resting place. TranslateAnimationListener changes the view's clickability and
 * visibility around the animation.
 */
package com.yuntongxun.plugin.im.ui.chatting.fragment;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

import app.core.Logger6;

public final class ShowTranslateRunnable implements Runnable {
    final ChattingFragment chattingFragment;

    public ShowTranslateRunnable(ChattingFragment chattingFragment) {
        this.chattingFragment = chattingFragment;
    }

    @Override
    public final void run() {
        // A missing view or a view that is already visible returns early, so repeated posts do not restart the
        // slide. The code below needs the history view to be non-null.
        if (ChattingFragment.getHistoryView(this.chattingFragment) == null || ChattingFragment.getHistoryView(this.chattingFragment).getVisibility() == View.VISIBLE) {
            return;
        }
        View view = ChattingFragment.getHistoryView(this.chattingFragment);
        StringBuilder sb = new StringBuilder();
        sb.append("TranslateAnimation ");
        sb.append(view.getWidth());
        Logger6.logVerboseTagged("RongXin.ChattingFragment", sb.toString());
        int width = ChattingFragment.getHistoryView(this.chattingFragment).getWidth();
        // The start offset equals the view's own width, e.g. 240 for a 240-wide view, so the view
        // begins fully shifted past its right edge and ends at offset 0.
        float fromXDelta = width;
        float toXDelta = 0.0f;
        float fromYDelta = 0.0f;
        float toYDelta = 0.0f;
        TranslateAnimation animation = new TranslateAnimation(fromXDelta, toXDelta, fromYDelta, toYDelta);
        animation.setDuration(300L);
        animation.setInterpolator(AnimationUtils.loadInterpolator(this.chattingFragment.getActivity(), android.R.anim.accelerate_interpolator));
        ChattingFragment.getHistoryView(this.chattingFragment).startAnimation(animation);
        animation.setAnimationListener(new TranslateAnimationListener(this));
    }
}
