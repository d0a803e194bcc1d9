/*
 * Click handler for MultiLoginActivity that opens a chat with a fixed account through
 * ImChatManager, using the activity as the context.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginClickListener3 implements View.OnClickListener {
    final MultiLoginActivity activity;

    public MultiLoginClickListener3(MultiLoginActivity multiLoginActivity) {
        activity = multiLoginActivity;
    }

    @Override
    public void onClick(View view) {
        // The instance is fetched before the static open call, and the returned value is not kept.
        ImChatManager.getInstance();
        ImChatManager.openChattingByAccount(activity, "~ytxfa", true);
    }
}
