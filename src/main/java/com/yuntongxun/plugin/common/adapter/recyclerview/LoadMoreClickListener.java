/*
 * The click handler LoadMoreView puts on its tap-to-load area, keeping a reference back to that
 * view.
 */
package com.yuntongxun.plugin.common.adapter.recyclerview;

import android.view.View;

public final class LoadMoreClickListener implements View.OnClickListener {

    final LoadMoreView loadMoreView;

    public LoadMoreClickListener(LoadMoreView loadmoreview) {
        loadMoreView = loadmoreview;
    }

    @Override
    public void onClick(View view) {
        // Clicking the load-more area has no effect.
    }
}
