/*
 * Click handler that asks a CircleLoadView's load-more listener to refresh, doing nothing when the
 * listener is null.
 */
package com.yuntongxun.plugin.circle.view;

import android.view.View;

import app.core.MomentMessageLoadListener;

public final class LoadClickListener implements View.OnClickListener {
    final CircleLoadView loadView;

    public LoadClickListener(CircleLoadView circleLoadView) {
        this.loadView = circleLoadView;
    }

    @Override
    public void onClick(View v) {
        if (CircleLoadView.getClickLoadMoreListener(loadView) != null) {
            ((MomentMessageLoadListener) CircleLoadView.getClickLoadMoreListener(loadView)).onRefresh();
        }
    }
}
