/*
 * Animator listener bound to a GiftItemView. Its start and end callbacks only forward to
 * AnimatorListenerAdapter, so it adds no behaviour of its own and never touches the held view.
 */
package com.yuntongxun.plugin.live.ui.gift.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class GiftItemAnimListener extends AnimatorListenerAdapter {
    final GiftItemView giftItemView;

    public GiftItemAnimListener(final GiftItemView giftItemView) {
        super();
        this.giftItemView = giftItemView;
    }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        super.onAnimationEnd(animator);
    }

    @Override
    public final void onAnimationStart(final Animator animator) {
        super.onAnimationStart(animator);
    }
}
