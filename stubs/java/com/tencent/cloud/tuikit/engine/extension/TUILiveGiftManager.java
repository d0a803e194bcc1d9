/*
 * Stand-in for TUILiveGiftManager of Tencent's TUI live engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public interface TUILiveGiftManager {

    interface GetLikesCountCallback {
        void onSuccess(int count);

        void onError(TUICommonDefine.Error error, String message);
    }
}
