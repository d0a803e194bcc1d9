/*
 * Stand-in for IncomingNotificationBanner of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.incomingbanner;

import com.tencent.cloud.tuikit.engine.call.TUICallDefine;

public class IncomingNotificationBanner {

    public volatile boolean shown;

    public static void a(IncomingNotificationBanner banner, TUICallDefine.Status status) {
        if (status == TUICallDefine.Status.None) {
            banner.shown = false;
        }
    }
}
