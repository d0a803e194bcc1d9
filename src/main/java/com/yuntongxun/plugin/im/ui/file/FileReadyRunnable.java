/*
 * Runnable that finishes a file download on screen: when run, it gives the downloaded file to the
 * activity held by the callback, hides the progress bar and download tips, and shows the open
 * button.
 */
package com.yuntongxun.plugin.im.ui.file;

import android.view.View;
import java.io.File;

public final class FileReadyRunnable implements Runnable {
    final FileDownloadCallback callback;
    final File file;

    public  FileReadyRunnable(FileDownloadCallback callback, File file) {
        this.callback = callback;
        this.file = file;
    }

    @Override
    public final void run() {
        // The file is set before the open button appears, so the button is only shown once the
        // activity holds a file.
        FileDownLoadActivity.setFile(this.callback.activity, this.file);
        FileDownLoadActivity.getProgressDeterminate(this.callback.activity).setVisibility(View.GONE);
        FileDownLoadActivity.getDownloadRemindTips(this.callback.activity).setVisibility(View.GONE);
        FileDownLoadActivity.getOpenBtn(this.callback.activity).setVisibility(View.VISIBLE);
    }
}
