/*
 * The Web row of the multi-login logout popup: asks MultiLoginActivity to send the logout command
 * for web page clients (device code "33").
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginWebLogoutListener implements View.OnClickListener {
    final MultiLoginActivity activity;

    public MultiLoginWebLogoutListener(MultiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MultiLoginActivity.sendLogoutMessage(activity, "33");
    }
}
