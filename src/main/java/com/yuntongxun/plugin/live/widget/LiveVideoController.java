/*
 * Playback controls of the on-demand player: the live2 controller's bar (play/pause, time, seek)
 * with this screen's buttons: back, comment and full screen, reported to its
 * ControllerClickListener.
 */
package com.yuntongxun.plugin.live.widget;

import android.content.Context;

public class LiveVideoController extends com.yuntongxun.plugin.live2.widget.LiveVideoController {
    private ControllerClickListener clickListener;

    /** What the on-demand screen does for the bar's buttons. */
    public interface ControllerClickListener {
        void handleBackPress();

        void toggleFullScreen();

        void showInputDialog();
    }

    public LiveVideoController(Context context) {
        super(context);
    }

    @Override
    protected void addActionButtons() {
        addActionButton(android.R.drawable.ic_menu_revert, () -> {
            if (clickListener != null) {
                clickListener.handleBackPress();
            }
        });
        addActionButton(android.R.drawable.ic_menu_edit, () -> {
            if (clickListener != null) {
                clickListener.showInputDialog();
            }
        });
        addActionButton(android.R.drawable.ic_menu_crop, () -> {
            if (clickListener != null) {
                clickListener.toggleFullScreen();
            }
        });
    }

    public void setOnControllerClickListener(ControllerClickListener listener) {
        this.clickListener = listener;
    }
}
