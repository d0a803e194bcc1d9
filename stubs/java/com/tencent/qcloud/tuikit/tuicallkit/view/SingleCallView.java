/*
 * Stand-in for SingleCallView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class SingleCallView extends FrameLayout {

    public SingleCallView(Context context) {
        super(context);
    }

    public static void b(SingleCallView v, Boolean video) {
        v.setActivated(Boolean.TRUE.equals(video));
    }

    public static void c(View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }
}
