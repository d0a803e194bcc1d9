/*
 * Stand-in for TUILiveConnectionManagerImpl of Tencent's TUI live/conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Requests fail with FAILED.
 */

package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.List;

public class TUILiveConnectionManagerImpl {
    static final String UNREACHABLE = "the TUI live service is not reachable";

    public volatile boolean released;

    public static void a(TUILiveConnectionManagerImpl manager, String roomId, TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    public static void b(TUILiveConnectionManagerImpl manager, List roomIds, int timeout, String extensionInfo, TUILiveConnectionManager.ConnectionRequestCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    /** Releases the manager. */
    public static void g(TUILiveConnectionManagerImpl manager) {
        manager.released = true;
    }

    /** Leaves the connection; there is none to leave here. */
    public static void h(TUILiveConnectionManagerImpl manager, TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
