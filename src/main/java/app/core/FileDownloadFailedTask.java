/*
 * Reports a download failure by calling onFileDownLoadFailed on the listener host's view whenever
 * the task is run.
 */
package app.core;

public final class FileDownloadFailedTask implements Runnable {
    final FileDownloadListener2 listener;

    public FileDownloadFailedTask(FileDownloadListener2 fileDownLoadListener) {
        super();
        this.listener = fileDownLoadListener;
    }

    @Override
    public final void run() {
        FileDownloadListener2 listener = this.listener;
        listener.presenter.mView.onFileDownLoadFailed();
    }
}
