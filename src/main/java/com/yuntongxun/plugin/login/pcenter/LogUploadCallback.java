/*
 * Upload completion for the log archive. It deletes the local archive whatever the outcome and,
 * while the page is still shown, passes the URL on success or "" on failure to the feedback
 * listener.
 */
package com.yuntongxun.plugin.login.pcenter;

import app.core.FileUploadHelper;

public final class LogUploadCallback implements FileUploadHelper.OnUpDownCompleteListener {
    final LogArchiveUploadTask uploadTask;

    public LogUploadCallback(LogArchiveUploadTask uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public void onComplete(String url, boolean success) {
        // Deleted before the page check, so the file is removed even if nobody is told.
        uploadTask.archiveTask.owner.deleteFeedbackLogArchive(uploadTask.logArchive);
        if (uploadTask.archiveTask.owner.isPageGone()) {
            return;
        }
        uploadTask.archiveTask.listener.onLogUploaded(success ? url : "");
    }
}
