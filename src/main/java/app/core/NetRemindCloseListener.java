/*
 * Closes a NetRemindActivity when the attached view is clicked, by calling finish on the activity
 * captured at construction.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.conversation.NetRemindActivity;

public final class NetRemindCloseListener implements View.OnClickListener {
    final NetRemindActivity activity;

    public NetRemindCloseListener(NetRemindActivity netRemindActivity) {
        this.activity = netRemindActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
