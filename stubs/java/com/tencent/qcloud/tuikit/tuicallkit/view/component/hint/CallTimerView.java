/*
 * Stand-in for CallTimerView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.hint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

public class CallTimerView extends TextView {

    public CallTimerView(Context context) {
        super(context);
    }

    public static void d(CallTimerView v, Integer seconds) {
        int s = seconds == null ? 0 : seconds;
        v.setText(String.format(Locale.ROOT, "%02d:%02d", s / 60, s % 60));
    }
}
