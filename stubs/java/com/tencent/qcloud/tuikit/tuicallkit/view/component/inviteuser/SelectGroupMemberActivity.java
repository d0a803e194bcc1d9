/*
 * Stand-in for SelectGroupMemberActivity of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.inviteuser;

import android.app.Activity;
import android.view.View;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class SelectGroupMemberActivity extends Activity {

    public static void o2(SelectGroupMemberActivity activity, View clicked) {
        activity.finish();
    }

    public static void p2(SelectGroupMemberActivity activity, TUICallDefine.Status status) {
        if (status == TUICallDefine.Status.None) {
            activity.finish();
        }
    }

    public static void q2(SelectGroupMemberActivity activity, View clicked) {
        activity.finish();
    }
}
