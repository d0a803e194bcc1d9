/*
 * Stand-in for FloatWindowView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.floatwindow;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class FloatWindowView extends FrameLayout {

    public FloatWindowView(Context context) {
        super(context);
    }

    public volatile int elapsedSeconds;
    public volatile Object state;

    public static void a(FloatWindowView v, Integer seconds) {
        v.elapsedSeconds = seconds == null ? 0 : seconds;
    }

    public static void b(FloatWindowView v, Object state) {
        v.state = state;
    }

    public static void c(FloatWindowView v) {
        v.setVisibility(View.GONE);
    }

    public static void d(FloatWindowView v, Boolean available) {
        v.setActivated(Boolean.TRUE.equals(available));
    }
}
