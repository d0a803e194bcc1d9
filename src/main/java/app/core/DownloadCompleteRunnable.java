/*
 * Reports a finished download. run casts the callback to FavoriteActions.FileDownloadCallback, so
 * any other DownloadCallback type throws ClassCastException. It then passes that callback's
 * localPath to its listener, and does nothing when no listener is set.
 */
package app.core;

import java.io.File;

public final class DownloadCompleteRunnable implements Runnable {
    final FileUploader.DownloadCallback callback;
    final File file;

    public DownloadCompleteRunnable(final FileUploader.DownloadCallback callback, final File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void run() {
        FavoriteActions.FileDownloadCallback downloadCallback = (FavoriteActions.FileDownloadCallback) this.callback;
        FavoriteActions.OnDownloadFileListener listener = downloadCallback.onDownloadFileListener;
        if (listener != null) {
            listener.onDownloaded(downloadCallback.localPath);
        }

    }
}
