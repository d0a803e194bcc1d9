/*
 * When the dialog it is attached to is dismissed, makes the LiveChatUI's input layout visible
 * again, and skips the call if that layout is null.
 */
package app.core;

import android.content.DialogInterface;

import android.view.View;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatDismissListener implements DialogInterface.OnDismissListener {
    final LiveChatUI liveChatUI;

    public LiveChatDismissListener(LiveChatUI liveChatUI) {
        this.liveChatUI = liveChatUI;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (LiveChatUI.getInputLayout(this.liveChatUI) != null) {
            // 0 is View.VISIBLE.
            LiveChatUI.getInputLayout(this.liveChatUI).setVisibility(View.VISIBLE);
        }
    }
}
