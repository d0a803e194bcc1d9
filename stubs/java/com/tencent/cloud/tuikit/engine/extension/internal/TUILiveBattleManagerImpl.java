/*
 * Stand-in for TUILiveBattleManagerImpl of Tencent's TUI live/conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Requests fail with FAILED.
 */

package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveBattleManagerImpl {
    static final String UNREACHABLE = "the TUI live service is not reachable";

    public final List<TUILiveBattleManager.Observer> observers = new CopyOnWriteArrayList<>();

    public static void b(TUILiveBattleManagerImpl manager, TUILiveBattleManager.Observer observer) {
        if (observer != null && !manager.observers.contains(observer)) {
            manager.observers.add(observer);
        }
    }

    public static void d(TUILiveBattleManagerImpl manager, TUILiveBattleManager.BattleConfig config, List roomIds, int timeout, TUILiveBattleManager.BattleRequestCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    /** Releases the manager. */
    public static void f(TUILiveBattleManagerImpl manager) {
        manager.observers.clear();
    }

    public static void h(TUILiveBattleManagerImpl manager, String battleId, TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }
}
