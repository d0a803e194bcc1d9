/*
 * Cancels and runs horizontal translations on views. Both methods first cancel any Animator stored
 * in the view's R.anim.property_anim tag and the view's ViewPropertyAnimator, so a new translation
 * does not overlap an earlier one. Both always put translationY back to 0. A null view makes
 * either method do nothing.
 */
package app.core;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.view.View;

import com.yuntongxun.plugin.common.R;

public class ViewAnimationUtils {
    @TargetApi(14)
    public static void resetTranslationX(View v, float tX) {
        if (v == null) {
            return;
        }
        Animator animator = (Animator) v.getTag(R.anim.property_anim);
        if (animator != null) {
            animator.cancel();
        }
        v.animate().cancel();
        v.setTranslationX(tX);
        v.setTranslationY(0.0f);
    }

    /**
     * Callback for animateTranslationX that is told whether the translation ended or was
     * cancelled.
     */
    public interface AnimationEndListener {
        public void onAnimationEnd();

        public void onCancel();
    }

    /**
     * Animates to tX over duration milliseconds. When a listener is given, it gets onAnimationEnd
     * when the animation ends and onCancel when it is cancelled.
     */
    @TargetApi(14)
    public static void animateTranslationX(View v, long duration, float tX, final AnimationEndListener listener) {
        if (v == null) {
            return;
        }
        Animator animator = (Animator) v.getTag(R.anim.property_anim);
        if (animator != null) {
            animator.cancel();
        }
        v.animate().cancel();
        if (listener == null) {
            v.animate().setDuration(duration).translationX(tX).translationY(0.0f).setListener(null);
        } else {
            v.animate().setDuration(duration).translationX(tX).translationY(0.0f).setListener(new Animator.AnimatorListener() {
                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationStart(Animator animation) {
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationEnd(Animator animation) {
                    AnimationEndListener animationEndListener = listener;
                    if (animationEndListener != null) {
                        animationEndListener.onAnimationEnd();
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationCancel(Animator animation) {
                    AnimationEndListener animationEndListener = listener;
                    if (animationEndListener != null) {
                        animationEndListener.onCancel();
                    }
                }

                @Override // android.animation.Animator.AnimatorListener
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }
}
