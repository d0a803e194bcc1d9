/*
 * Builds and sends the feedback request once the selected pictures are uploaded. It joins the
 * picture download URLs with commas and takes the typed text, appending the log URL when one
 * exists. It posts the request through Retrofit, and FeedBackSubmitCallback handles the reply.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.text.TextUtils;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.net.model.FeedBack;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;


import com.brivatia.sunlogin.entity.EntityUtils;

import app.core.AppContextHolder;
import app.core.Envelope;
import app.core.LoginApi;
import app.core.MiscUtils;
import app.core.RequestWrapper;

public final class FeedBackSubmitAction implements SettingFeedBackActivity.UploadListener {
    final SettingFeedBackActivity owner;
    final String logDownloadUrl;

    public FeedBackSubmitAction(SettingFeedBackActivity owner, String logDownloadUrl) {
        this.owner = owner;
        this.logDownloadUrl = logDownloadUrl;
    }

    @Override
    public void onUploadFinished() {
        final SettingFeedBackActivity owner = this.owner;
        StringBuilder builder = new StringBuilder();
        // Every URL is followed by a comma, e.g. ["u1","u2"] gives "u1,u2,".
        for (String url : SettingFeedBackActivity.getSelectedPicDownloadList(owner)) {
            builder.append(url).append(",");
        }
        String beforeUrls = builder.toString();

        String photoUrls;
        // The trailing comma is dropped only when the list is non-empty, so "u1,u2," becomes
        // "u1,u2" and an empty list stays "".
        if (SettingFeedBackActivity.getSelectedPicDownloadList(owner).size() > 0) {
            photoUrls = MiscUtils.dropLast(1, 0, beforeUrls);
        } else {
            photoUrls = beforeUrls;
        }

        String feedbackContent = SettingFeedBackActivity.getFeedBackContent(owner).getText().toString();

        // An empty log URL, as sent on archive or upload failure, leaves the text as typed.
        // Otherwise the log line is added after a newline.
        if (!TextUtils.isEmpty(logDownloadUrl)) {
            feedbackContent = EntityUtils.newBuilderWith(feedbackContent, "\n")
                    .append(owner.getString(R.string.str_feedback_log_url, logDownloadUrl)).toString();
        }

        FeedBackSubmitCallback callback = new FeedBackSubmitCallback(this);

        // Integer.parseInt throws NumberFormatException if the app id is not numeric, and no
        // request is sent.
        BaseRequestService.getRetrofit().create(LoginApi.class)
                .submitFeedBack(new RequestWrapper<>(new Envelope<>(new FeedBack(AppMgr.getUserId(),
                        feedbackContent, photoUrls, Integer.parseInt(AppMgr.getAppId()),
                        AppContextHolder.getAppVersion(), 1, 1))))
                .enqueue(callback);
    }
}
