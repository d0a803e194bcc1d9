/*
 * Sends an action result to the conference activity. Action type 0 calls the activity's
 * applyActionResult, and any other type calls the static applyDefaultActionResult. The result code
 * is not used in either branch.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConfActionListener implements ActionResultCallback {
    public final int actionType;
    public final AVDConfActivity activity;

    public ConfActionListener(AVDConfActivity aVDConfActivity, int i) {
        this.actionType = i;
        this.activity = aVDConfActivity;
    }

    @Override
    public final void onActionResult(int i) {
        switch (this.actionType) {
            case 0:
                AVDConfActivity.Companion companion = AVDConfActivity.Companion;
                this.activity.applyActionResult();
                break;
            default:
                AVDConfActivity.applyDefaultActionResult(this.activity);
                break;
        }
    }
}
