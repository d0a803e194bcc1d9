/*
 * Confirm listener of the release-conference dialog: has YtxConferenceDetailActivity cancel the
 * held activity's conference.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.YtxConferenceDetailActivity;

public final class ConfDetailDialogClickListener implements DialogInterface.OnClickListener {
    final YtxConferenceDetailActivity activity;

    public ConfDetailDialogClickListener(YtxConferenceDetailActivity obj) {
        activity = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        YtxConferenceDetailActivity.requestCancelConference(activity);
    }
}
