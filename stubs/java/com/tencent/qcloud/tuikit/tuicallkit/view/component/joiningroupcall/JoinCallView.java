/*
 * Stand-in for JoinCallView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class JoinCallView extends FrameLayout {

    public JoinCallView(Context context) {
        super(context);
    }

    public static void a(JoinCallView v, View clicked) {
        v.setVisibility(View.GONE);
    }
}
