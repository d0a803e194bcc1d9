/*
 * Stand-in for SingleCallVideoLayout of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class SingleCallVideoLayout extends FrameLayout {

    public SingleCallVideoLayout(Context context) {
        super(context);
    }

    public volatile boolean swapped;
    public volatile String remoteUserId;

    public static void b(View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void d(SingleCallVideoLayout l, Boolean open) {
        l.setActivated(Boolean.TRUE.equals(open));
    }

    public static void e(SingleCallVideoLayout l, TUICallDefine.Status status) {
        l.setVisibility(status == TUICallDefine.Status.None ? View.GONE : View.VISIBLE);
    }

    public static void f(SingleCallVideoLayout l, String userId) {
        l.remoteUserId = userId;
    }

    public static void g(SingleCallVideoLayout l, View clicked) {
        l.swapped = !l.swapped;
    }
}
