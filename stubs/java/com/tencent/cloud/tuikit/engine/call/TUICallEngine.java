/*
 * Stand-in for TUICallEngine of Tencent's TUI call engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. One engine per process; it keeps its observers.
 */

package com.tencent.cloud.tuikit.engine.call;

import android.content.Context;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.call.TUICallEngineImpl;

public abstract class TUICallEngine {

    public static TUICallEngine createInstance(Context context) {
        return TUICallEngineImpl.getInstance();
    }

    public abstract void addObserver(TUICallObserver observer);

    public abstract void removeObserver(TUICallObserver observer);

    /** Calls one user with audio or video; the callback tells whether the call was placed. */
    public abstract void call(String userId, TUICallDefine.MediaType mediaType, TUICommonDefine.Callback callback);
}
