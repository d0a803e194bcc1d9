/*
 * Stand-in for TUICallObserver of Tencent's TUI call engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. Observers override the events they want.
 */

package com.tencent.cloud.tuikit.engine.call;

public abstract class TUICallObserver {

    public void onError(int code, String message) {
    }
}
