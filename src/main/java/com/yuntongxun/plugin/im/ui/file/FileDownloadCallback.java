/*
 * Relays DownloadUtils events for a URL download to FileDownLoadActivity. Each event is posted to
 * the UI thread through ECHandlerHelper as a runnable that updates the activity's views.
 */
package com.yuntongxun.plugin.im.ui.file;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.io.File;

import app.core.DownloadFailedRunnable;
import app.core.DownloadUtils;

public final class FileDownloadCallback implements DownloadUtils.DownloadListener2 {
    /**
     * Read by the posted runnables, which reach the activity's views and state through it.
     */
    public final FileDownLoadActivity activity;

    public FileDownloadCallback(FileDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadFailed() {
        ECHandlerHelper.postRunnOnUI(new DownloadFailedRunnable(this));
    }

    @Override
    public final void onProgress(long total, long progress) {
        ECHandlerHelper.postRunnOnUI(new ProgressRunnable(this, total, progress));
    }

    @Override
    public final void onDownloadComplete(final File file) {
        ECHandlerHelper.postRunnOnUI(new FileReadyRunnable(this, file));
    }
}
