/*
 * Runs on the UI thread when a file download of FileDownLoadActivity fails: hides the progress
 * bar and tips, shows the download button again so the user can retry, and says the download
 * failed.
 */
package app.core;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.file.FileDownLoadActivity;
import com.yuntongxun.plugin.im.ui.file.FileDownloadCallback;

public final class DownloadFailedRunnable implements Runnable {
    final FileDownloadCallback callback;

    public DownloadFailedRunnable(FileDownloadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        FileDownLoadActivity activity = callback.activity;
        FileDownLoadActivity.getProgressDeterminate(activity).setVisibility(android.view.View.GONE);
        FileDownLoadActivity.getDownloadRemindTips(activity).setVisibility(android.view.View.GONE);
        FileDownLoadActivity.getDownloadBtn(activity).setVisibility(android.view.View.VISIBLE);
        ToastUtil2.showToastRes(R.string.ytx_file_download_failed, 0);
    }
}
