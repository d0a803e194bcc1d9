/*
 * Tab listener for the live chat screen that hides the soft keyboard whenever a tab becomes
 * selected; reselecting or leaving a tab does nothing.
 */
package app.core;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class LiveChatTabListener implements TabLayout.OnTabSelectedListener {
    final LiveChatUI liveChatUI;

    public LiveChatTabListener(LiveChatUI liveChatUI) {
        this.liveChatUI = liveChatUI;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        this.liveChatUI.hideSoftKeyboard();
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
