/*
 * Click listener that opens the landscape input dialog of the LiveChatUI it was created with.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatClickListener5 implements View.OnClickListener {

    final LiveChatUI liveChatUI;

    public LiveChatClickListener5(LiveChatUI chatUI) {
        liveChatUI = chatUI;
    }

    @Override
    public void onClick(View v) {
        LiveChatUI.showLandInputDialog(liveChatUI);
    }

}
