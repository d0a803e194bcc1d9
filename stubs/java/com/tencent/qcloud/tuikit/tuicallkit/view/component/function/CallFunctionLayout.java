/*
 * Stand-in for CallFunctionLayout of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.function;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class CallFunctionLayout extends FrameLayout {

    public CallFunctionLayout(Context context) {
        super(context);
    }

    public volatile TUICallDefine.Scene scene;

    public static void b(CallFunctionLayout layout, TUICallDefine.Scene scene) {
        layout.scene = scene;
    }

    public static void c(CallFunctionLayout layout, TUICallDefine.Status status) {
        layout.setVisibility(status == TUICallDefine.Status.None ? View.GONE : View.VISIBLE);
    }
}
