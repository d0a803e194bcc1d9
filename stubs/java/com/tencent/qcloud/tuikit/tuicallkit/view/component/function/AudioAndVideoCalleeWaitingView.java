/*
 * Stand-in for AudioAndVideoCalleeWaitingView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class AudioAndVideoCalleeWaitingView extends FrameLayout {

    public AudioAndVideoCalleeWaitingView(Context context) {
        super(context);
    }

    /** A click on the reject or accept button of the callee's layout hides that layout. */
    public static void c(LinearLayout layout, View clicked) {
        layout.setVisibility(View.GONE);
    }
}
