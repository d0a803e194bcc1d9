/*
 * Header of the pull-to-refresh lists: a line of text that reads "pull to refresh", "release to
 * refresh" or "refreshing" with the state, a spinner while refreshing, and the time of the last
 * update below it (setUpdatetime).
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.core.DensityUtils;

public class CCPLoadingLayout extends LinearLayout {
    private final String releaseLabel;
    private final String pullLabel;
    private final String refreshingLabel;
    private final ProgressBar progressBar;
    private final TextView headerText;
    private final TextView updateTimeText;

    public CCPLoadingLayout(Context context, String releaseLabel, String pullLabel, String refreshingLabel) {
        super(context);
        this.releaseLabel = releaseLabel;
        this.pullLabel = pullLabel;
        this.refreshingLabel = refreshingLabel;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = DensityUtils.dpToPx(context, 10);
        setPadding(padding, padding, padding, padding);

        progressBar = new ProgressBar(context);
        int size = DensityUtils.dpToPx(context, 20);
        LayoutParams barParams = new LayoutParams(size, size);
        barParams.rightMargin = padding;
        addView(progressBar, barParams);

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        headerText = new TextView(context);
        updateTimeText = new TextView(context);
        updateTimeText.setVisibility(View.GONE);
        texts.addView(headerText);
        texts.addView(updateTimeText);
        addView(texts);
        reset();
    }

    /** Back to the idle state: the pull text, no spinner. */
    public void reset() {
        headerText.setText(pullLabel);
        progressBar.setVisibility(View.GONE);
    }

    public void pullToRefresh() {
        headerText.setText(pullLabel);
    }

    public void releaseToRefresh() {
        headerText.setText(releaseLabel);
    }

    public void refreshing() {
        headerText.setText(refreshingLabel);
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setUpdatetime(CharSequence time) {
        updateTimeText.setText(time);
        updateTimeText.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
    }
}
