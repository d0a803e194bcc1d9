/*
 * Tab listener for the live chat screen that hides the soft keyboard whenever a tab becomes
 * selected; reselecting or leaving a tab does nothing.
 */
package app.core;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatTabListener implements TabLayout.d {
    final LiveChatUI liveChatUI;

    public LiveChatTabListener(LiveChatUI liveChatUI) {
        this.liveChatUI = liveChatUI;
    }

    @Override
    public final void onTabReselected(TabLayout.g tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.g tab) {
        this.liveChatUI.hideSoftKeyboard();
    }

    @Override
    public final void onTabUnselected(TabLayout.g tab) {
    }
}
