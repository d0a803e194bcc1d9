/*
 * On click, hides activity.J while keeping its layout space, then passes "F5" to M.m and then to
 * M.n.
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
        activity.J.setVisibility(View.INVISIBLE);
        activity.M.m("F5");
        activity.M.n("F5");
    }
}
