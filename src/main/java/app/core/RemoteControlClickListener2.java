/*
 * On click, hides the control popup (INVISIBLE, so it keeps its layout space), then sends F1
 * key-down followed by key-up through desktopJni, which together make one full key press.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteControlClickListener2 implements View.OnClickListener {
    public final RemoteAndroidActivity activity;

    public RemoteControlClickListener2(RemoteAndroidActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RemoteAndroidActivity activity = this.activity;
        activity.controlPopView.setVisibility(View.INVISIBLE);
        activity.desktopJni.sendKeyDown("F1");
        activity.desktopJni.sendKeyUp("F1");
    }
}
