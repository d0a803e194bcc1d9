/*
 * "End the live" of the close dialog on the live chat screen: stops the host's stream, leaves
 * the room and closes the screen.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class ConfirmCallback implements DialogInterface.OnClickListener {
    final LiveChatUI chatUi;

    public ConfirmCallback(LiveChatUI chatUi) {
        this.chatUi = chatUi;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        LiveRoomController.getInstance().stopLive();
        chatUi.handleExit();
    }
}
