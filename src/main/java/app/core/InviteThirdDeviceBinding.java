/*
 * Views of the invite-third-party-device screen (layout activity_yhc_invite_third_device), found
 * once by YHCInviteThirdDeviceActivity: the address and name fields and the line under them.
 */
package app.core;

import android.view.View;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.common.ui.widget.ConfEditText;

public final class InviteThirdDeviceBinding {
    public final LinearLayout root;
    public final View bottomLine1;
    public final ConfEditText mThirdDeviceIp;
    public final ConfEditText mThirdDeviceName;

    public InviteThirdDeviceBinding(LinearLayout root, View bottomLine1, ConfEditText mThirdDeviceIp, ConfEditText mThirdDeviceName) {
        this.root = root;
        this.bottomLine1 = bottomLine1;
        this.mThirdDeviceIp = mThirdDeviceIp;
        this.mThirdDeviceName = mThirdDeviceName;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
