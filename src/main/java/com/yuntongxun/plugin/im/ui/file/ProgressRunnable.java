/*
 * Runnable that holds one progress snapshot, total and progress, fixed at construction, and passes
 * both to the callback's activity when it is run.
 */
package com.yuntongxun.plugin.im.ui.file;

public final class ProgressRunnable implements Runnable {
    final FileDownloadCallback callback;
    final long total;
    final long progress;

    public  ProgressRunnable(FileDownloadCallback callback, long total, long progress) {
        this.callback = callback;
        this.total = total;
        this.progress = progress;
    }

    @Override
    public final void run() {
        this.callback.activity.updateProgress(this.total, this.progress);
    }
}
