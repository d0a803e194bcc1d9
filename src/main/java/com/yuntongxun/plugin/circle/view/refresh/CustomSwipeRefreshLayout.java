/*
 * Pull-to-refresh layout of the moments list: a SwipeRefreshLayout that can show its own turning
 * indicator (setProgressView) at the top instead of the stock spinner. The indicator turns from
 * the moment a pull starts a refresh until setRefreshing(false).
 */
package com.yuntongxun.plugin.circle.view.refresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.core.RefreshProgressView;

public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {
    private static final int INDICATOR_DP = 32;
    private static final int INDICATOR_TOP_DP = 16;

    private RefreshProgressView progressView;

    /** Told when a pull starts a refresh. */
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    public CustomSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /** Shows this indicator while refreshing; the stock spinner is made see-through. */
    public void setProgressView(RefreshProgressView view) {
        this.progressView = view;
        setColorSchemeColors(Color.TRANSPARENT);
        invalidate();
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        super.setOnRefreshListener(() -> {
            if (progressView != null) {
                progressView.start();
            }
            if (listener != null) {
                listener.onRefresh();
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        if (progressView != null) {
            if (refreshing) {
                progressView.start();
            } else {
                progressView.stop();
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progressView != null && progressView.isRunning()) {
            float density = getResources().getDisplayMetrics().density;
            int size = (int) (INDICATOR_DP * density);
            int top = (int) (INDICATOR_TOP_DP * density);
            int left = (getWidth() - size) / 2;
            progressView.setBounds(left, top, left + size, top + size);
            progressView.draw(canvas);
        }
    }
}
