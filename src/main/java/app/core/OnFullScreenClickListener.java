/*
 * Click handler for the full-screen button. In any orientation other than 1 it pauses the live
 * stream and requests orientation 1. Otherwise it exits.
 */
package app.core;

import android.content.pm.ActivityInfo;
import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class OnFullScreenClickListener implements View.OnClickListener {
    public OnFullScreenClickListener(LiveChatUI liveChatUI) {
        this.ui = liveChatUI;
    }

    @Override
    public void onClick(View view) {
        Logger6.logInfoTagged(LiveChatUI.getLogTag(), "OnFullScreenClickListener onClick mOrientation:" + LiveChatUI.getOrientation(ui));
        // The orientation is read again after logging, and this second value decides which branch
        // runs.
        if (LiveChatUI.getOrientation(ui) != 1) {
            LiveRoomController.getInstance().pauseLive();
            ui.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            return;
        }
        ui.handleExit();
    }

    final LiveChatUI ui;
}
