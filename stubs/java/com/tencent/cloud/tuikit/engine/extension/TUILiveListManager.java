/*
 * Stand-in for TUILiveListManager of Tencent's TUI live engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.cloud.tuikit.engine.extension;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

public interface TUILiveListManager {

    class LiveInfo {
        public String roomId;
        public String name;
        public String coverUrl;
    }

    interface LiveInfoCallback {
        void onSuccess(LiveInfo liveInfo);

        void onError(TUICommonDefine.Error error, String message);
    }

    abstract class Observer {
    }
}
