/*
 * Sends a complete F6 keystroke to the remote desktop when clicked, as a key-down followed by a
 * key-up.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class F6KeyClickListener implements View.OnClickListener {

    public final RemoteAndroidActivity activity;

    public F6KeyClickListener(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    // 点击F6功能键发送F6指令
    @Override
    public void onClick(View v) {
            activity.desktopJni.sendKeyDown("F6");
            // The key-up must follow so the remote side does not treat F6 as held down.
            activity.desktopJni.sendKeyUp("F6");
    }
}
