/*
 * Stand-in for CallingBellFeature of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager.feature;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class CallingBellFeature {

    public volatile boolean ringing;

    public static void a(CallingBellFeature feature, TUICallDefine.Status status) {
        feature.ringing = status == TUICallDefine.Status.Waiting;
    }

    public static void b(CallingBellFeature feature) {
        feature.ringing = false;
    }
}
