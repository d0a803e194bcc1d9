/*
 * Stand-in for TUILogin of Tencent's TUI core (TUICore), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. No one is logged in to the call service here, so a logout always succeeds.
 */

package com.tencent.qcloud.tuicore;

import com.tencent.qcloud.tuicore.interfaces.TUICallback;

public class TUILogin {

    public static void logout(TUICallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
