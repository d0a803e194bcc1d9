/*
 * Fans one ValueAnimator's updates out to several views. On every animation frame,
 * onAnimationUpdate passes the same animator to the callback once per view, in array order, so the
 * callback decides what each view does with the current animated value.
 */
package app.core;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.view.View;

/**
 * 将动画更新分发到多个视图
 */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {

    /**
     * 视图集合
     */
    public final View[] views;

    /**
     * 视图更新 回调
     */
    public final UpdateCallback callback;

    /**
     * 构造 新的 {@link AnimatorUpdateDispatcher} 对象
     *
     * @param callback 回调接口
     * @param views    视图集合
     */
    @SuppressLint("LambdaLast")
    public AnimatorUpdateDispatcher(UpdateCallback callback, View... views) {
        this.callback = callback;
        this.views = views;
    }

    /**
     * 创建 {@link AnimatorUpdateDispatcher}
     *
     * @param views 视图集合
     * @return new object
     */
    public static AnimatorUpdateDispatcher create(View... views) {
        // The factory variant fades: each frame copies the animator's value (a Float) onto the
        // alpha of every view given here.
        return new AnimatorUpdateDispatcher((animator, view) -> view.setAlpha((Float) animator.getAnimatedValue()), views);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        for (View ignore : this.views) {
            this.callback.updateView(animator, ignore);
        }
    }


    /**
     * 视图更新 回调
     */
    public interface UpdateCallback {

        /**
         * 更新 视图
         *
         * @param animator  动画
         * @param innerView 要更新的视图
         */
        void updateView(ValueAnimator animator, View innerView);

    }
}
