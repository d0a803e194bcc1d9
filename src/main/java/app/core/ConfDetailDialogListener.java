/*
 * The "start in advance" button of the conference detail screen's dialog: the captured detail
 * activity starts (joins) its reserved conference now.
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
        YHCConfDetailActivity.startConfInAdvance(this.activity);
    }
}
