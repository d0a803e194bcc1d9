/*
 * Stand-in for TUICommonDefine of Tencent's TUI engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. It holds the shared result codes and callbacks.
 */

package com.tencent.cloud.tuikit.engine.common;

public class TUICommonDefine {

    /** Result of an engine request; SUCCESS is the only good one. */
    public enum Error {
        SUCCESS, FAILED, INVALID_PARAMETER, REQUEST_REFUSED, NOT_LOGIN, REPEAT_OPERATION
    }

    public enum AudioPlaybackDevice {
        Speakerphone, Earpiece
    }

    public enum Camera {
        Front, Back
    }

    public interface Callback {
        void onSuccess();

        void onError(Error error, String message);
    }

    public interface ValueCallback<T> {
        void onSuccess(T value);

        void onError(Error error, String message);
    }

    public interface PlayCallback {
        void onPlaying(String userId);

        void onLoading(String userId);

        void onPlayError(String userId, Error error, String message);
    }
}
