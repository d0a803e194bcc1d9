/*
 * Drives pull-to-refresh and load-more for DocumentLibraryActivity's document list, reaching its
 * state only through the activity's static accessors. A refresh clears the adapter, reloads page 0
 * and resets the shared page counter. A load-more hands the page advance to DelayedLoadTask. Both
 * paths call complete() on the refresh view.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.os.Handler;

import com.yuntongxun.plugin.common.common.view.CustomRefreshView;

import app.core.NetworkUtils;

public final class DocumentLibraryRefreshListener implements CustomRefreshView.OnLoadListener {
    final DocumentLibraryActivity this$0;

    public DocumentLibraryRefreshListener(DocumentLibraryActivity this$0) {
        this.this$0 = this$0;
    }

    @Override // com.yuntongxun.plugin.common.common.view.CustomRefreshView.OnLoadListener
    public final void refresh() {
        if (DocumentLibraryActivity.isRefresh(this.this$0)) {
            return;
        }
        // Without a network, refreshing is stopped and disabled and the no-network view is shown,
        // so no request is made and the list is kept.
        if (!NetworkUtils.isNetworkAvailable(this.this$0)) {
            DocumentLibraryActivity.getCustomRefreshView(this.this$0).getSwipeRefreshLayout().setRefreshing(false);
            DocumentLibraryActivity.getCustomRefreshView(this.this$0).setRefreshEnable(false);
            DocumentLibraryActivity.getCustomRefreshView(this.this$0).setNoNetworkView();
            DocumentLibraryActivity.getCustomRefreshView(this.this$0).complete();
            return;
        }
        DocumentLibraryActivity.setRefresh(this.this$0, true);
        DocumentLibraryActivity.getAdapter(this.this$0).getData().clear();
        this.this$0.loadFileList(0, DocumentLibraryActivity.getPageSize(this.this$0));
        // The counter is reset to 0 so that the next load-more asks for page 1.
        DocumentLibraryActivity.setDataPage(this.this$0, 0);
        DocumentLibraryActivity.getCustomRefreshView(this.this$0).complete();
        DocumentLibraryActivity.getAdapter(this.this$0).notifyDataSetChanged();
    }

    @Override // com.yuntongxun.plugin.common.common.view.CustomRefreshView.OnLoadListener
    public final void loadMore() {
        // The next page is requested after a short delay
        new Handler().postDelayed(new DelayedLoadTask(this), 1000L);
        // complete() runs at once, a second before the delayed task loads anything.
        DocumentLibraryActivity.getCustomRefreshView(this.this$0).complete();
    }
}
