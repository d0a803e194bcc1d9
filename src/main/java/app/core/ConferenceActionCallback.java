/*
 * Routes an action result code to one of two owners, chosen by kind, and passes along the stored
 * enabled flag. Kind 0 goes to AVDConfActivity.handleActionResult, and any other kind goes to
 * SmallWindowView.updateMuteState.
 */
package app.core;

import android.view.KeyEvent;

import com.yuntongxun.plugin.conference.threeTee.view.SmallWindowView;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class ConferenceActionCallback implements ActionResultCallback {

    public ConferenceActionCallback(KeyEvent.Callback viewRef, boolean open, int mStatus) {
        kind = mStatus;
        target = viewRef;
        enabled = open;
    }

    @Override
    public void onActionResult(int reasonCode) {
        switch (kind) {
            case 0: {
                AVDConfActivity.handleActionResult((AVDConfActivity) target, enabled, reasonCode);
                break;
            }
            default: {
                SmallWindowView.updateMuteState((SmallWindowView) target, enabled, reasonCode);
                break;
            }
        }
    }

    /**
     * Typed as KeyEvent.Callback so it can hold either an activity or a view; it is cast to
     * whichever type kind selects.
     */
    public final KeyEvent.Callback target;

    public final boolean enabled;

    public final int kind;
}
