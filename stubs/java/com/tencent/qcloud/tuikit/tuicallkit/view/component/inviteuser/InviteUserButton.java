/*
 * Stand-in for InviteUserButton of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public class InviteUserButton extends ImageView {

    public InviteUserButton(Context context) {
        super(context);
    }

    public static void a(InviteUserButton b, View clicked) {
        b.setSelected(!b.isSelected());
    }
}
