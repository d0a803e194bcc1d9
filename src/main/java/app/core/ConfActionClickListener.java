/*
 * Turns a click in the conference activity into one of three actions, picked by a fixed integer
 * given at construction.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConfActionClickListener implements View.OnClickListener {
    public final int action;
    public final AVDConfActivity activity;

    public ConfActionClickListener(AVDConfActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Actions 0 and 1 go to static handlers on the activity. Any other value, such as 2 or -1,
        // destroys the conference through the service singleton and then finishes the activity.
        switch (this.action) {
            case 0:
                AVDConfActivity.handlePrimaryClick(this.activity);
                return;
            case 1:
                AVDConfActivity.handleSecondaryClick(this.activity);
                return;
            default:
                AVDConfActivity.Companion companion = AVDConfActivity.Companion;
                AVDConfActivity aVDConfActivity = this.activity;
                ConferenceService.getInstance().destroyConference();
                aVDConfActivity.finish();
                return;
        }
    }
}
