package com.yuntongxun.plugin.im.ui.file;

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
        FileDownLoadActivity.setFile(this.callback.activity, this.file);
        FileDownLoadActivity.getProgressDeterminate(this.callback.activity).setVisibility(8);
        FileDownLoadActivity.getDownloadRemindTips(this.callback.activity).setVisibility(8);
        FileDownLoadActivity.getOpenBtn(this.callback.activity).setVisibility(0);
    }
}
