/*
 * Chains the scanning animation on the face authentication screen: whenever an animation this
 * listener is attached to ends, the activity's scan image view starts the top-to-bottom animation.
 * Repeat and start events are ignored.
 */
package app.core;

import android.view.animation.Animation;

import com.yuntongxun.plugin.login.face.FaceAuthActivity;

/**
 * 顶部图片跑动动画
 */
public final class FaceAuthAnimationListener implements Animation.AnimationListener
{
    final FaceAuthActivity activity;

    public FaceAuthAnimationListener(final FaceAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        FaceAuthActivity.getScanIv(activity).startAnimation(FaceAuthActivity.getTop2Bottom(activity));
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
