/*
 * Stand-in for MultiCallVideoLayout of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.videolayout;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;
import com.tencent.qcloud.tuikit.tuicallkit.state.UserState;

import java.util.LinkedHashSet;

public class MultiCallVideoLayout extends FrameLayout {

    public MultiCallVideoLayout(Context context) {
        super(context);
    }

    public volatile String largeUserId;
    public final LinkedHashSet users = new LinkedHashSet();

    public static void c(MultiCallVideoLayout l, TUICallDefine.Status status) {
        l.setVisibility(status == TUICallDefine.Status.Accept ? View.VISIBLE : View.GONE);
    }

    public static void d(MultiCallVideoLayout l, String userId) {
        l.largeUserId = userId;
    }

    public static void e(MultiCallVideoLayout l, UserState.User user, View clicked) {
        if (user != null) {
            l.largeUserId = user.id;
        }
    }

    public static void g(MultiCallVideoLayout l, LinkedHashSet users) {
        l.users.clear();
        if (users != null) {
            l.users.addAll(users);
        }
    }
}
