/*
 * Uploads the log archive on the UI thread and reports the resulting URL to the feedback listener.
 * A null archive, a missing or empty file, or an exception each report an empty URL, so the
 * feedback still goes out without a log. The archive is deleted on the exception path here and
 * after every upload in LogUploadCallback.
 */
package com.yuntongxun.plugin.login.pcenter;

import java.io.File;

import app.core.FileUploadHelper;
import app.core.Logger6;

public final class LogArchiveUploadTask implements Runnable {
    final FeedBackLogArchiveTask archiveTask;
    final File logArchive;

    public LogArchiveUploadTask(FeedBackLogArchiveTask archiveTask, File logArchive) {
        this.archiveTask = archiveTask;
        this.logArchive = logArchive;
    }

    @Override
    public void run() {
        // Rechecked because the page may have closed between posting and running.
        if (archiveTask.owner.isPageGone()) {
            archiveTask.owner.deleteFeedbackLogArchive(logArchive);
            return;
        }
        if (logArchive == null) {
            archiveTask.listener.onLogUploaded("");
            return;
        }
        // Recorded on the activity before the upload starts.
        SettingFeedBackActivity.setFeedbackLogArchive(archiveTask.owner, logArchive);
        try {
            String absolutePath = logArchive.getAbsolutePath();
            LogUploadCallback callback = new LogUploadCallback(this);
            File file = new File(absolutePath);
            // A missing or zero-length file skips the upload and goes through the same callback,
            // which deletes the archive and reports "".
            if (file.exists() && file.length() > 0L) {
                FileUploadHelper.uploadFile(absolutePath, absolutePath, ".zip", callback);
                return;
            }
            callback.onComplete("", false);
        } catch (Exception e) {
            archiveTask.owner.deleteFeedbackLogArchive(logArchive);
            Logger6.logDebugFormatted("SettingFeedBackActivity",
                    "Upload feedback log archive failed", e);
            // On an exception the archive is deleted first. The listener is told only while the
            // page is still shown.
            if (archiveTask.owner.isPageGone()) {
                return;
            }
            archiveTask.listener.onLogUploaded("");
        }
    }
}
