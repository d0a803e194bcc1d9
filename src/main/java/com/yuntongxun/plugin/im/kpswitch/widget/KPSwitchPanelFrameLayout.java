/*
 * The chat's bottom panel (emoji, more functions): a FrameLayout that takes the keyboard's height
 * when the keyboard opens, so that swapping keyboard and panel keeps the input bar in place.
 * While the keyboard covers it, it lays itself out with no height; the layout attribute
 * ignore_recommend_height keeps its own height instead of the keyboard's.
 */
package com.yuntongxun.plugin.im.kpswitch.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yuntongxun.plugin.im.R;

import app.core.LayoutHeightListener;
import app.core.PanelLayoutUtil;

public class KPSwitchPanelFrameLayout extends FrameLayout implements LayoutHeightListener {
    private boolean mIgnoreRecommendHeight;
    private boolean mTopHidden;

    public KPSwitchPanelFrameLayout(Context context) {
        super(context);
    }

    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public KPSwitchPanelFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KPSwitchPanelLayout);
            mIgnoreRecommendHeight = a.getBoolean(R.styleable.KPSwitchPanelLayout_ignore_recommend_height, false);
            a.recycle();
        }
    }

    public void setIgnoreRecommendHeight(boolean ignore) {
        mIgnoreRecommendHeight = ignore;
    }

    @Override
    public void setHeight(int height) {
        if (!mIgnoreRecommendHeight) {
            PanelLayoutUtil.applyHeight(height, this);
        }
    }

    @Override
    public void setTopVisible(boolean visible) {
        mTopHidden = !visible;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mTopHidden && getVisibility() == VISIBLE) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
