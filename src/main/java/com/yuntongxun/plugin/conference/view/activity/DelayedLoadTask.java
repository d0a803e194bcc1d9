/*
 * Loads the next document page when DocumentLibraryRefreshListener.loadMore posts it with a
 * one-second delay, sharing the activity's page counter with refresh.
 */
package com.yuntongxun.plugin.conference.view.activity;

public final class DelayedLoadTask implements Runnable {
    final DocumentLibraryRefreshListener listener;

    public DelayedLoadTask(DocumentLibraryRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // The page is incremented before the request, so page 0 after a refresh leads to page 1.
        int dataPage = DocumentLibraryActivity.getDataPage(listener.this$0);
        DocumentLibraryActivity.setDataPage(listener.this$0, dataPage + 1);
        listener.this$0.loadFileList(DocumentLibraryActivity.getDataPage(listener.this$0), DocumentLibraryActivity.getPageSize(listener.this$0));
        DocumentLibraryActivity.getAdapter(listener.this$0).notifyDataSetChanged();
    }
}
