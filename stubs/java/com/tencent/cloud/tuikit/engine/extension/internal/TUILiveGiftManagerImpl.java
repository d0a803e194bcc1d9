/*
 * Stand-in for TUILiveGiftManagerImpl of Tencent's TUI live/conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Requests fail with FAILED.
 */

package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager;

public class TUILiveGiftManagerImpl {
    static final String UNREACHABLE = "the TUI live service is not reachable";

    public static void e(TUILiveGiftManagerImpl manager, String roomId, TUILiveGiftManager.GetLikesCountCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }
}
