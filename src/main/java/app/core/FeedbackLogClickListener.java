/*
 * Log icon of the feedback screen: each tap switches whether the app's log archive is uploaded
 * with the feedback.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.login.pcenter.SettingFeedBackActivity;

public final class FeedbackLogClickListener implements View.OnClickListener {
    final SettingFeedBackActivity owner;

    public FeedbackLogClickListener(SettingFeedBackActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        SettingFeedBackActivity.toggleUploadLog(owner);
    }
}
