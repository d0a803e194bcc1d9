/*
 * Stand-in for TUIConferenceInvitationManagerImpl of Tencent's TUI live/conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Invitations fail with FAILED.
 */

package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUIConferenceInvitationManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIConferenceInvitationManagerImpl {
    static final String UNREACHABLE = "the TUI live service is not reachable";

    public final List<TUIConferenceInvitationManager.Observer> observers = new CopyOnWriteArrayList<>();
    public volatile long nativeHandle;

    /** Binds the manager to the engine's native handle. */
    public static void c(TUIConferenceInvitationManagerImpl manager, long handle) {
        manager.nativeHandle = handle;
    }

    public static void e(TUIConferenceInvitationManagerImpl manager, TUIConferenceInvitationManager.Observer observer) {
        if (observer != null && !manager.observers.contains(observer)) {
            manager.observers.add(observer);
        }
    }

    public static void h(TUIConferenceInvitationManagerImpl manager, String roomId, List<String> userIds, TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }
}
