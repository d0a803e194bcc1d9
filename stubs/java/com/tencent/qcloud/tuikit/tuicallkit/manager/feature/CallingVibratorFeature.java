/*
 * Stand-in for CallingVibratorFeature of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager.feature;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class CallingVibratorFeature {

    public volatile boolean vibrating;

    public static void a(CallingVibratorFeature feature, TUICallDefine.Status status) {
        feature.vibrating = status == TUICallDefine.Status.Waiting;
    }
}
