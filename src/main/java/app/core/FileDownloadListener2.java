/*
 * Passes download results to a MultiMsgPresenter on the UI thread. Progress is ignored, while
 * failure and completion are each posted through ECHandlerHelper.postRunnOnUI. On completion the
 * downloaded file's absolute path and the userData given at construction go to loadMultiMessages.
 */
package app.core;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;

import java.io.File;

public final class FileDownloadListener2 implements DownloadUtils.DownloadListener2 {

    final MultiMsgPresenter presenter;
    final String              userData;

    /**
     * Runs on the UI thread once the download finishes, reaching the presenter and userData
     * through the listener it is handed.
     */
    public final class DownloadFinishRunnable implements Runnable {
        final FileDownloadListener2 listener;
        final File                  file;

        public DownloadFinishRunnable(FileDownloadListener2 listener, File file) {
            this.listener = listener;
            this.file     = file;
        }

        @Override
        public final void run() {
            listener.presenter.loadMultiMessages(file.getAbsolutePath(), listener.userData);
        }
    }
    public FileDownloadListener2(MultiMsgPresenter presenter, String userData) {
        this.presenter = presenter;
        this.userData  = userData;
    }

    @Override
    public final void onProgress(long current, long total) {

    }

    @Override
    public final void onDownloadFailed() {
        ECHandlerHelper.postRunnOnUI(new FileDownloadFailedTask(this));
    }

    @Override
    public final void onDownloadComplete(File file) {
        ECHandlerHelper.postRunnOnUI(new DownloadFinishRunnable(this, file));
    }
}
