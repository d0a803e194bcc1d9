/*
 * On click, hides the control pop-up while keeping its layout space, then sends "F5" key-down and then
 * key-up through desktopJni.
 */
package app.core;

import android.view.View;

import com.brivatia.sunlogincontroldemo.RemoteAndroidActivity;

public final class RemoteControlClickListener3 implements View.OnClickListener {

    public final RemoteAndroidActivity activity;

    public RemoteControlClickListener3(RemoteAndroidActivity androidactivity1) {
        this.activity = androidactivity1;
    }

    @Override
    public void onClick(View view) {
        activity.controlPopView.setVisibility(View.INVISIBLE);
        activity.desktopJni.sendKeyDown("F5");
        activity.desktopJni.sendKeyUp("F5");
    }
}
