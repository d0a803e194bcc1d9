/*
 * Receives the feedback log URL, empty when no log was uploaded, and continues by uploading the
 * selected pictures. FeedBackSubmitAction then submits the feedback with that URL.
 */
package com.yuntongxun.plugin.login.pcenter;

public final class FeedBackLogUploadListener implements SettingFeedBackActivity.OnFeedbackListener {
    final SettingFeedBackActivity owner;

    public FeedBackLogUploadListener(SettingFeedBackActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onLogUploaded(String logDownloadUrl) {
        owner.uploadSelectedPics(new FeedBackSubmitAction(owner, logDownloadUrl));
    }
}
