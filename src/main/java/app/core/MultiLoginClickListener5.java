/*
 * Click handler that opens MultiLoginActivity from the ConversationFragment fragment, passing the
 * device name it reads there as the deviceName extra.
 */
package app.core;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginClickListener5 implements View.OnClickListener {
    final ConversationFragment this$0;

    public MultiLoginClickListener5(ConversationFragment conversationListener) {
        this.this$0 = conversationListener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        String deviceName = ConversationFragment.getDeviceName(this.this$0);
        // A null or empty device name starts nothing, so the click is ignored.
        if (!TextUtils.isEmpty(deviceName)) {
            Intent i = new Intent(this.this$0.getContext(), MultiLoginActivity.class);
            i.putExtra("deviceName", deviceName);
            this.this$0.startActivity(i);
        }
    }
}
