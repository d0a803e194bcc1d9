/*
 * Dialog click handler that, whichever button is pressed, makes the captured conference detail
 * activity leave its conference.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDetailDialogListener implements DialogInterface.OnClickListener {
    public final YHCConfDetailActivity activity;

    public ConfDetailDialogListener(YHCConfDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        YHCConfDetailActivity.leaveConference(this.activity);
    }
}
