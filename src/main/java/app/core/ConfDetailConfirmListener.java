/*
 * Buttons of the conference detail screen's confirmation dialogs: 0 confirms cancelling the
 * conference, 1 saves the edited topics (the screen closes once they are saved), 2 leaves the
 * screen without saving the edited topics.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDetailConfirmListener implements DialogInterface.OnClickListener {
    private final YHCConfDetailActivity activity;
    private final int action;

    public ConfDetailConfirmListener(YHCConfDetailActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (action) {
            case 0:
                YHCConfDetailActivity.refreshConfRecord(activity);
                break;
            case 1:
                YHCConfDetailActivity.saveIssueChanges(activity);
                break;
            default:
                activity.finish();
                break;
        }
    }
}
