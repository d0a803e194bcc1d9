/*
 * Click handler that toggles the barrage display in the live chat screen it was built with; it
 * keeps no state of its own.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatClickListener4 implements View.OnClickListener {
    final LiveChatUI liveChatUI;

    public LiveChatClickListener4(final LiveChatUI liveChatUI) {
        this.liveChatUI = liveChatUI;
    }

    @Override
    public void onClick(View v) {
        liveChatUI.toggleBarrage();
    }
}
