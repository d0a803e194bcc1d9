/*
 * Stand-in for IncomingFloatBanner of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.state.ViewState;

public class IncomingFloatBanner extends FrameLayout {

    public IncomingFloatBanner(Context context) {
        super(context);
    }

    public static void a(IncomingFloatBanner b, TUICallDefine.Status status) {
        if (status == TUICallDefine.Status.None) {
            b.setVisibility(View.GONE);
        }
    }

    public static void e(IncomingFloatBanner b, ViewState.ViewRouter router) {
        b.setVisibility(router == ViewState.ViewRouter.Banner ? View.VISIBLE : View.GONE);
    }

    public static void b(IncomingFloatBanner b, View clicked) {
        b.setVisibility(View.GONE);
    }

    public static void c(IncomingFloatBanner b, View clicked) {
        b.setVisibility(View.GONE);
    }

    public static void d(IncomingFloatBanner b, View clicked) {
        b.setVisibility(View.GONE);
    }
}
