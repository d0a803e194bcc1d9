/*
 * Stand-in for CallBridge of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Calls and answers fail with FAILED as the service is not reachable; settings are kept.
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager.hybird;

import app.core.FloatWindowCallback;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;

import java.util.List;

public class CallBridge {

    static final String UNREACHABLE = "the TUI call service is not reachable";

    public static volatile boolean enableFloatWindow;
    public static volatile boolean enableVirtualBackground;
    public static volatile String ringtone;
    public static volatile String selfUserId;
    public static volatile FloatWindowCallback floatWindowCallback;
    public static volatile TUICommonDefine.Camera camera = TUICommonDefine.Camera.Front;
    public static volatile TUICommonDefine.AudioPlaybackDevice playbackDevice = TUICommonDefine.AudioPlaybackDevice.Speakerphone;

    static void fail(TUICommonDefine.Callback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    /** Calls the listed users. */
    public static void a(List userIds, TUICommonDefine.Callback callback) {
        fail(callback);
    }

    public static void k(boolean enable, TUICommonDefine.Callback callback) {
        fail(callback);
    }

    /** Accepts the incoming call. */
    public static void q(TUICommonDefine.Callback callback) {
        fail(callback);
    }

    /** Hangs up. */
    public static void r(TUICommonDefine.Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** Rejects the incoming call. */
    public static void w(TUICommonDefine.Callback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public static void B(TUICommonDefine.Camera value) {
        camera = value;
    }

    public static void c(TUICommonDefine.AudioPlaybackDevice device) {
        playbackDevice = device;
    }

    public static void g(CallBridge bridge) {
        floatWindowCallback = null;
    }

    public static void l(boolean enable) {
        enableVirtualBackground = enable;
    }

    public static void n(boolean enable) {
        enableFloatWindow = enable;
    }

    public static void o(FloatWindowCallback callback) {
        floatWindowCallback = callback;
    }

    public static void v(FloatWindowCallback callback) {
        if (floatWindowCallback == callback) {
            floatWindowCallback = null;
        }
    }

    public static void y(String userId) {
        selfUserId = userId;
    }

    public static void z(String path) {
        ringtone = path;
    }
}
