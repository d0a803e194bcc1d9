/*
 * Passes an action result code to one of two AVDConfActivity result handlers, chosen by the kind
 * given at construction.
 */
package app.core;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConfResultCallback implements ActionResultCallback {
    public final int kind;
    public final AVDConfActivity activity;

    public ConfResultCallback(AVDConfActivity aVDConfActivity, int n) {
        this.kind = n;
        this.activity = aVDConfActivity;
    }

    @Override
    public final void onActionResult(int n) {
        // Kind 0 shows the terminate result; every other kind, not only 1, shows the quit result.
        switch (this.kind) {
            case 0: {
                AVDConfActivity.showTerminateConfetenceResult(this.activity, n);
                return;
            }
            default: {
                AVDConfActivity.showQuitConfetenceResult(this.activity, n);
                return;
            }
        }
    }
}
