/*
 * Builds the feedback log archive and hands it to the UI thread for upload. An archive failure is
 * logged and leaves the file null, which LogArchiveUploadTask treats as no log. If the page is
 * already gone, the archive is deleted and nothing is posted.
 */
package com.yuntongxun.plugin.login.pcenter;

import java.io.File;

import app.core.FeedbackLogHelper;
import app.core.Logger6;

public final class FeedBackLogArchiveTask implements Runnable {
    final SettingFeedBackActivity owner;
    final SettingFeedBackActivity.OnFeedbackListener listener;

    public FeedBackLogArchiveTask(SettingFeedBackActivity owner, FeedBackLogUploadListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void run() {
        File logArchive = null;
        try {
            logArchive = FeedbackLogHelper.createFeedbackArchive(owner);
        } catch (Exception e) {
            Logger6.logDebugFormatted("SettingFeedBackActivity", "Create feedback log archive failed", e);
        }
        final File archiveFile = logArchive;
        // Checked after the possibly slow archive step, since the user may have left meanwhile.
        if (owner.isPageGone()) {
            owner.deleteFeedbackLogArchive(archiveFile);
            return;
        }
        // The upload starts from the UI thread, and the task rechecks the page there.
        owner.runOnUiThread(new LogArchiveUploadTask(this, archiveFile));
    }
}
