/*
 * Runnable that performs one of two actions on an AVDConfActivity when run, chosen by the action
 * code given at construction.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConfActionRunnable implements Runnable  {
    public final int action;
    public final AVDConfActivity activity;

    public ConfActionRunnable(AVDConfActivity instance, int type) {
        this.action = type;
        this.activity = instance;
    }

    @Override
    public final void run() {
        int action = this.action;
        AVDConfActivity avdActivity = this.activity;
        // Code 0 shows the control bar and refreshes the video layout with 0 and true; every other
        // code calls handlePendingAction instead.
        switch (action) {
            case 0:
            AVDConfActivity.Companion companion = AVDConfActivity.Companion;
           Preconditions.checkNotNullParameter(avdActivity, "this$0");
           avdActivity.showControlBar(true);
           avdActivity.refreshVideoLayout(0, true);
            break;
            default:
            AVDConfActivity.handlePendingAction(avdActivity);
        }
    }
}
