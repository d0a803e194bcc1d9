/*
 * Stand-in for JoinCallViewManager of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.joiningroupcall;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class JoinCallViewManager {

    public volatile TUICallDefine.Status status = TUICallDefine.Status.None;

    public static void a(JoinCallViewManager manager, TUICallDefine.Status status) {
        manager.status = status;
    }
}
