/*
 * Stand-in for TUILiveListManagerImpl of Tencent's TUI live/conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Requests fail with FAILED; answers are handed to the callback by their error code.
 */

package com.tencent.cloud.tuikit.engine.extension.internal;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUILiveListManagerImpl {
    static final String UNREACHABLE = "the TUI live service is not reachable";

    public final List<TUILiveListManager.Observer> observers = new CopyOnWriteArrayList<>();

    public static void a(TUILiveListManagerImpl manager, String roomId, TUILiveListManager.LiveInfoCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    public static void c(TUILiveListManagerImpl manager, TUILiveListManager.LiveInfo info, int flag, TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    public static void b(TUILiveListManagerImpl manager, TUIRoomDefine.ActionCallback callback, TUICommonDefine.Error error, String message, String data) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            callback.onSuccess();
        } else {
            callback.onError(error, message);
        }
    }

    public static void i(TUILiveListManagerImpl manager, TUILiveListManager.LiveInfoCallback callback, TUICommonDefine.Error error, String message, String data) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            TUILiveListManager.LiveInfo info = new TUILiveListManager.LiveInfo();
            info.roomId = data;
            callback.onSuccess(info);
        } else {
            callback.onError(error, message);
        }
    }

    public static void m(TUILiveListManagerImpl manager, TUIRoomDefine.PlayCallback callback, TUICommonDefine.Error error, String message, String data) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            callback.onPlaying(data);
        } else {
            callback.onPlayError(data, error, message);
        }
    }

    public static void p(TUILiveListManagerImpl manager, TUILiveListManager.Observer observer) {
        if (observer != null && !manager.observers.contains(observer)) {
            manager.observers.add(observer);
        }
    }
}
