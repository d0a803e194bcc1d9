/*
 * Stand-in for CallMainActivity of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.view;

import android.app.Activity;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.state.ViewState;

public class CallMainActivity extends Activity {

    public static void o2(CallMainActivity activity) {
        activity.finish();
    }

    public static void p2(CallMainActivity activity, TUICallDefine.Status status) {
        if (status == TUICallDefine.Status.None) {
            activity.finish();
        }
    }

    public static void q2(CallMainActivity activity, ViewState.ViewRouter router) {
        if (router != ViewState.ViewRouter.FullView) {
            activity.finish();
        }
    }

    public static void r2(CallMainActivity activity, Boolean pip) {
        if (Boolean.TRUE.equals(pip)) {
            activity.moveTaskToBack(true);
        }
    }
}
