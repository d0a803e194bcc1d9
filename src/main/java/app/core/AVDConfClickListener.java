/*
 * Click listener that forwards a tap to one of two static handlers on the conference activity. The
 * handler is picked by the mode fixed at construction.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;

public final class AVDConfClickListener implements View.OnClickListener {
    public final AVDConfActivity activity;
    public final int mode;

    public AVDConfClickListener(AVDConfActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 calls the primary handler. Every other value, negatives included, falls to the
        // secondary one.
        switch (mode) {
            case 0:
                AVDConfActivity.handlePrimaryClick(activity);
                return;
            default:
                AVDConfActivity.handleSecondaryClick(activity);
                return;
        }
    }
}
