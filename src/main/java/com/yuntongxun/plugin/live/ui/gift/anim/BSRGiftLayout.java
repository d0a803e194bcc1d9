/*
 * Hosts gift animation views and ties their removal to the animation. attachRemoveOnFade starts a
 * BSRGiftAnimator with a callback and the current fade threshold. When the callback fires, it
 * removes the animator's view from this layout, unless setGetControl(true) has handed removal over
 * to the animation controller.
 */
package com.yuntongxun.plugin.live.ui.gift.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import app.core.AnimEvent;
import app.core.BSRGiftAnimator;
import app.core.ResultListener;

/**
 * 承载礼物动画视图的布局
 *
 */
public class BSRGiftLayout extends FrameLayout {

    public BSRGiftLayout(Context context) {
        super(context);
    }

    public BSRGiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BSRGiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 启动动画，并在达到渐变阈值时移除其View <br />
     */
    public final void attachRemoveOnFade(BSRGiftAnimator animViewWrapper) {
        // alphaTrigger is passed by value here, so setAlphaTrigger must be called before this
        // method to affect the animation it starts.
        animViewWrapper.startAnimation(new ResultListener() {
            @Override
            public final void onResult(AnimEvent animEvent) {
                // The flag is read when the callback fires, not when the animation starts, so
                // changing it while the animation runs still takes effect.
                if (isControlBySelf(BSRGiftLayout.this)) {
                    return;
                }

                // 动画执行完毕移除AnimView
                BSRGiftAnimator animView = (BSRGiftAnimator) animEvent;
                BSRGiftLayout.this.removeView(animView.getView());
            }
        }, alphaTrigger);
    }

    /**
     * 由动画控制器决定何时移除Gift Animation View
     */
    private boolean controlBySelf = false;
    /**
     * 默认平移渐变超过此值移除
     */
    private float alphaTrigger = 0.8f;


    public static boolean isControlBySelf(BSRGiftLayout bsrGiftAnimatingLayout) {
        return bsrGiftAnimatingLayout.controlBySelf;
    }

    public void setAlphaTrigger(float alphaTrigger) {
        this.alphaTrigger = alphaTrigger;
    }

    public void setGetControl(boolean controlBySelf) {
        this.controlBySelf = controlBySelf;
    }
}
