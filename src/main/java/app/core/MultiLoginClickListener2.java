/*
 * On click, opens MultiLoginActivity's logout popup for the captured activity, passing the device
 * name that getDeviceName returns for that same activity.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginClickListener2 implements View.OnClickListener {
    final MultiLoginActivity multiLoginActivity;

    public MultiLoginClickListener2(MultiLoginActivity multiLoginActivity) {
        this.multiLoginActivity = multiLoginActivity;
    }

    @Override
    public void onClick(View view) {
        MultiLoginActivity activity = this.multiLoginActivity;
        MultiLoginActivity.showLogoutPopup(activity, MultiLoginActivity.getDeviceName(activity));
    }
}
