/*
 * Stand-in for VideoCallerWaitingView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class VideoCallerWaitingView extends FrameLayout {

    public VideoCallerWaitingView(Context context) {
        super(context);
    }

    public static void b(VideoCallerWaitingView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void c(VideoCallerWaitingView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void d(VideoCallerWaitingView v, View clicked) {
        v.setVisibility(View.GONE);
    }

    public static void f(VideoCallerWaitingView v, View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void e(VideoCallerWaitingView v, Boolean on) {
        v.setActivated(Boolean.TRUE.equals(on));
    }

    public static void g(VideoCallerWaitingView v, Boolean on) {
        v.setSelected(Boolean.TRUE.equals(on));
    }
}
