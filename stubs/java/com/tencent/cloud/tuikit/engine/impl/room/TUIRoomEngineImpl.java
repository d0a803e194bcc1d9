/*
 * Stand-in for TUIRoomEngineImpl of Tencent's TUI room engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Local settings are kept; requests that need the room service fail with FAILED, and answers that arrive are handed to the callback by their error code.
 */

package com.tencent.cloud.tuikit.engine.impl.room;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TUIRoomEngineImpl {
    static final String UNREACHABLE = "the TUI room service is not reachable";

    public final TUIRoomEngineJni jni = new TUIRoomEngineJni();
    public final HashMap<String, String> metadata = new HashMap<>();
    public volatile boolean destroyed;
    public volatile boolean inBackground;
    public volatile boolean screenSharing;
    public volatile TUIRoomDefine.AudioQuality audioQuality = TUIRoomDefine.AudioQuality.DEFAULT;
    public volatile TUIRoomDefine.ResolutionMode resolutionMode = TUIRoomDefine.ResolutionMode.PORTRAIT;
    public volatile TUIRoomDefine.RoomVideoEncoderParams encoderParams;

    static void fail(TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    static void done(TUIRoomDefine.ActionCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    // Requests that need the room service.

    public static void B(TUIRoomEngineImpl engine, String userId, TUIRoomDefine.MediaDevice device, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void H(TUIRoomEngineImpl engine, String roomId, TUIRoomDefine.GetRoomInfoCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    public static void g(TUIRoomEngineImpl engine, String roomId, TUIRoomDefine.RoomType roomType, TUIRoomDefine.GetRoomInfoCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    public static void I(TUIRoomEngineImpl engine, String userId, HashMap<String, String> info, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void b0(TUIRoomEngineImpl engine, int seatIndex, TUIRoomDefine.SeatLockParams params, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void d(TUIRoomEngineImpl engine, TUIRoomDefine.RoomCustomMessage message, TUIRoomDefine.SendCustomMessageCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    public static void d0(TUIRoomEngineImpl engine, int seatIndex, List list, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void t(TUIRoomEngineImpl engine, int seatIndex, List list, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void i0(TUIRoomEngineImpl engine, String userId, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void l(TUIRoomEngineImpl engine, String roomId, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void n0(TUIRoomEngineImpl engine, String roomId, TUIRoomDefine.ActionCallback callback) {
        fail(callback);
    }

    public static void z(TUIRoomEngineImpl engine, TUIRoomDefine.UserSearchParam param, TUIRoomDefine.UserSearchCallback callback) {
        if (callback != null) {
            callback.onError(TUICommonDefine.Error.FAILED, UNREACHABLE);
        }
    }

    // Local settings.

    public static void b(TUIRoomEngineImpl engine, TUIRoomDefine.AudioQuality quality, TUIRoomDefine.ActionCallback callback) {
        engine.audioQuality = quality;
        done(callback);
    }

    public static void x(TUIRoomEngineImpl engine, TUIRoomDefine.AudioQuality quality) {
        engine.audioQuality = quality;
    }

    public static void L(TUIRoomEngineImpl engine, TUIRoomDefine.VideoStreamType streamType, TUIRoomDefine.ResolutionMode mode) {
        engine.resolutionMode = mode;
    }

    public static void m0(TUIRoomEngineImpl engine, TUIRoomDefine.VideoStreamType streamType, TUIRoomDefine.RoomVideoEncoderParams params) {
        engine.encoderParams = params;
    }

    public static void o0(TUIRoomEngineImpl engine, HashMap metadata, TUIRoomDefine.ActionCallback callback) {
        engine.metadata.putAll(metadata);
        done(callback);
    }

    public static void i(TUIRoomEngineImpl engine, List keys, TUIRoomDefine.GetRoomMetadataCallback callback) {
        HashMap<String, String> values = new HashMap<>();
        if (keys == null || keys.isEmpty()) {
            values.putAll(engine.metadata);
        } else {
            for (Object key : keys) {
                if (engine.metadata.containsKey(key)) {
                    values.put((String) key, engine.metadata.get(key));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(values);
        }
    }

    public static void c(TUIRoomEngineImpl engine, boolean inBackground) {
        engine.inBackground = inBackground;
    }

    public static void f0(TUIRoomEngineImpl engine, boolean open) {
        engine.jni.microphoneOpen = open;
    }

    public static void w(TUIRoomEngineImpl engine, String roomId, boolean open) {
        engine.jni.cameraOpen = open;
    }

    public static void Y(TUIRoomEngineImpl engine, boolean share, TUIRoomDefine.ActionCallback callback) {
        if (share) {
            fail(callback);
        } else {
            engine.screenSharing = false;
            done(callback);
        }
    }

    public static void f(TUIRoomEngineImpl engine) {
        engine.jni.closeLocalCamera();
        engine.jni.closeLocalMicrophone();
    }

    public static void o(TUIRoomEngineImpl engine) {
        engine.jni.stopPushLocalVideo();
    }

    public static void y(TUIRoomEngineImpl engine) {
        engine.destroyed = true;
        engine.metadata.clear();
        f(engine);
    }

    public static void r(TUIRoomDefine.ActionCallback callback) {
        done(callback);
    }

    // Answers of the service, handed on by their error code.

    public static void e(TUIRoomEngineImpl engine, TUIRoomDefine.SendCustomMessageCallback callback, TUICommonDefine.Error error, String message, String data) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            callback.onSuccess();
        } else {
            callback.onError(error, message);
        }
    }

    public static void k(TUIRoomEngineImpl engine, TUIRoomDefine.UserSearchCallback callback, TUICommonDefine.Error error, String message, String data) {
        if (callback == null) {
            return;
        }
        if (error == TUICommonDefine.Error.SUCCESS) {
            callback.onSuccess(new ArrayList<TUIRoomDefine.UserInfo>());
        } else {
            callback.onError(error, message);
        }
    }

    public static void X(TUIRoomEngineImpl engine, TUIRoomDefine.ExperimentalAPIResponseCallback callback, TUICommonDefine.Error error, String data, String message) {
        if (callback != null) {
            callback.onResponse(data);
        }
    }
}
