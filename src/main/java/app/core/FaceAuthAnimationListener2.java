/*
 * Chains two animations: when the watched animation ends, the animation from
 * FaceAuthActivity.getTop2Bottom is started on the view from getScanIv. Start and repeat events do
 * nothing.
 */
package app.core;

import android.view.animation.Animation;

import com.yuntongxun.plugin.login.face.FaceAuthActivity;

public final class FaceAuthAnimationListener2 implements Animation.AnimationListener {
    final FaceAuthActivity activity;

    public FaceAuthAnimationListener2(FaceAuthActivity faceAuthActivity) {
        this.activity = faceAuthActivity;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        FaceAuthActivity.getScanIv(this.activity).startAnimation(FaceAuthActivity.getTop2Bottom(this.activity));
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
