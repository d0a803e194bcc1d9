/*
 * On click, asks the multi-login activity to send its logout message, passing the fixed string
 * "20|33" unchanged.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginClickListener implements View.OnClickListener {
    final MultiLoginActivity activity;

    public MultiLoginClickListener(MultiLoginActivity multiLoginActivity) {
        this.activity = multiLoginActivity;
    }

    @Override
    public void onClick(View v) {
        MultiLoginActivity.sendLogoutMessage(this.activity, "20|33");
    }
}
