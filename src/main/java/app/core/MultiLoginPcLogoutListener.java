/*
 * The PC row of the multi-login logout popup: asks MultiLoginActivity to send the logout command
 * for PC clients (device code "20").
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginPcLogoutListener implements View.OnClickListener {
    final MultiLoginActivity activity;

    public MultiLoginPcLogoutListener(MultiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MultiLoginActivity.sendLogoutMessage(activity, "20");
    }
}
