/*
 * Shows the remote desktop activity's mouse view again when a popup closes.
 */
package app.core;

import android.view.View;
import android.widget.PopupWindow;

import com.brivatia.sunlogincontroldemo.RemoteDesktopActivity;

public final class PopupDismissListener8 implements PopupWindow.OnDismissListener {
    public final RemoteDesktopActivity activity;

    public PopupDismissListener8(RemoteDesktopActivity remoteDesktopActivity) {
        this.activity = remoteDesktopActivity;
    }

    @Override
    public final void onDismiss() {
        // Visibility 0 is View.VISIBLE; the check leaves an already shown mouse untouched.
        if (!this.activity.mouse.isShown()) {
            this.activity.mouse.setVisibility(View.VISIBLE);
        }
    }
}
