/*
 * Stand-in for MultiCallWaitingView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout.multicall;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.LinkedHashSet;

public class MultiCallWaitingView extends FrameLayout {

    public MultiCallWaitingView(Context context) {
        super(context);
    }

    public volatile String callerId;
    public final LinkedHashSet users = new LinkedHashSet();

    public static void b(MultiCallWaitingView v, String callerId) {
        v.callerId = callerId;
    }

    public static void c(MultiCallWaitingView v, LinkedHashSet users) {
        v.users.clear();
        if (users != null) {
            v.users.addAll(users);
        }
    }
}
