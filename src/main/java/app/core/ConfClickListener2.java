/*
 * Click handler for AVDConfActivity whose index picks the action, so one class serves several
 * buttons.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConfClickListener2 implements View.OnClickListener {
    public final int index;
    public final AVDConfActivity activity;

    public ConfClickListener2(AVDConfActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        AVDConfActivity activity = this.activity;
        // Index 1 calls e1 on m0() and then closes the activity. Any other index, such as 2,
        // passes the activity to closeDialog.
        switch (i) {
            case 1:
                AVDConfActivity.CompanionBase companion2 = AVDConfActivity.Companion;
                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().destroyConference();
                activity.finish();
                return;
            default:
                AVDConfActivity.closeDialog(activity);
                return;
        }
    }
}
