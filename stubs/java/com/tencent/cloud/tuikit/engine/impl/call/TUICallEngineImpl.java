/*
 * Stand-in for TUICallEngineImpl of Tencent's TUI call engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Requests fail with FAILED as the call service is not reachable; answers that arrive are handed to the callback by their error code.
 */

package com.tencent.cloud.tuikit.engine.impl.call;

import com.tencent.cloud.tuikit.engine.call.TUICallEngine;
import com.tencent.cloud.tuikit.engine.call.TUICallObserver;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICallEngineImpl extends TUICallEngine {
    private static TUICallEngineImpl instance;

    public final List<TUICallObserver> observers = new CopyOnWriteArrayList<>();
    public volatile boolean released;

    public static synchronized TUICallEngineImpl getInstance() {
        if (instance == null) {
            instance = new TUICallEngineImpl();
        }
        return instance;
    }

    @Override
    public void addObserver(TUICallObserver observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    @Override
    public void removeObserver(TUICallObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void call(String userId, com.tencent.cloud.tuikit.engine.call.TUICallDefine.MediaType mediaType, TUICommonDefine.Callback callback) {
        answer(callback, TUICommonDefine.Error.FAILED, "call service not reachable");
    }

    static void answer(TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            callback.onSuccess();
        } else {
            callback.onError(error, message);
        }
    }

    static void answer(TUICommonDefine.ValueCallback callback, TUICommonDefine.Error error, String message, Object value) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            callback.onSuccess(value);
        } else {
            callback.onError(error, message);
        }
    }

    public static void a(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void b(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void e(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void f(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void g(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void p(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void r(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void t(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    public static void x(TUICallEngineImpl engine, TUICommonDefine.Callback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message);
    }

    /** Answers a value request with the data string. */
    public static void d(TUICommonDefine.ValueCallback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message, data);
    }

    public static void o(TUICommonDefine.ValueCallback callback, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message, data);
    }

    /** Answers a list request with the list the request was made for. */
    public static void j(TUICommonDefine.ValueCallback callback, List list, TUICommonDefine.Error error, String message, String data) {
        answer(callback, error, message, list);
    }

    public static void n(TUICommonDefine.PlayCallback callback, TUICommonDefine.Error error, String userId, String message) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            callback.onPlaying(userId);
        } else {
            callback.onPlayError(userId, error, message);
        }
    }

    /** Releases the engine: no observer is told anything after this. */
    public static void c(TUICallEngineImpl engine) {
        engine.released = true;
        engine.observers.clear();
    }

    public static void v(TUICallEngineImpl engine, TUICallObserver observer) {
        engine.addObserver(observer);
    }
}
