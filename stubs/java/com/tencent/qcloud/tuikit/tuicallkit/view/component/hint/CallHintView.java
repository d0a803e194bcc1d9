/*
 * Stand-in for CallHintView of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.hint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tencent.qcloud.tuikit.tuicallkit.common.data.Constants;
import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class CallHintView extends TextView {

    public CallHintView(Context context) {
        super(context);
    }

    public static void d(CallHintView v, TUICallDefine.Status status) {
        v.setVisibility(status == TUICallDefine.Status.Waiting ? View.VISIBLE : View.GONE);
    }

    public static void e(CallHintView v) {
        v.setText("");
        v.setVisibility(View.GONE);
    }

    public static void f(CallHintView v, Context context, Constants.NetworkQualityHint hint) {
        v.setVisibility(hint == null || hint == Constants.NetworkQualityHint.None ? View.GONE : View.VISIBLE);
    }
}
