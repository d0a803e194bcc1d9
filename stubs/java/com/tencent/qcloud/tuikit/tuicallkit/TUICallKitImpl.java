/*
 * Stand-in for TUICallKitImpl of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class TUICallKitImpl {

    public volatile TUICallDefine.Status status = TUICallDefine.Status.None;

    public static void b(TUICallKitImpl kit, TUICallDefine.Status status) {
        kit.status = status;
    }
}
