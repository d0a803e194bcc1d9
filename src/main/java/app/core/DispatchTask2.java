/*
 * Wraps one of two deferred engine calls as a Runnable so it can be posted and run later, for
 * example on another thread. Each constructor stores its own target, payload, index and callback
 * in shared generic fields, and records a mode number. At run time, run() casts the fields back to
 * the types that mode implies and forwards them to the matching static method.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveListManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.List;

public final class DispatchTask2 implements Runnable {
    /**
     * Typed as Object so both kinds of engine fit. Only the mode value shows which cast in run()
     * is correct.
     */
    public final Object target;
    public final Object data;
    public final int mode;
    public final TUIRoomDefine.ActionCallback callback;
    public final int index;

    /**
     * Mode 0: target is a TUILiveListManagerImpl and data is a LiveInfo.
     */
    public DispatchTask2(TUILiveListManagerImpl impl, TUILiveListManager.LiveInfo liveInfo, int i, TUIRoomDefine.ActionCallback actionCallback) {
        mode = 0;
        target = impl;
        data = liveInfo;
        index = i;
        callback = actionCallback;
    }

    /**
     * Mode 1: target is a TUIRoomEngineImpl and data is a raw List. Note that the int parameter
     * comes before the list here, unlike the order in the first constructor.
     */
    public DispatchTask2(TUIRoomEngineImpl impl, int i, List list, TUIRoomDefine.ActionCallback actionCallback) {
        mode = 1;
        target = impl;
        index = i;
        data = list;
        callback = actionCallback;
    }


    @Override
    public final void run() {
        // mode tells which constructor built this task and so which engine call to run
        switch (mode) {
            case 0:
                TUILiveListManagerImpl.c((TUILiveListManagerImpl) target, (TUILiveListManager.LiveInfo) data, index, callback);
                break;
            // Handles mode 1. Any mode other than 0 also ends up here, which the constructors
            // never produce.
            default:
                TUIRoomEngineImpl engine = (TUIRoomEngineImpl) target;
                int i = index;
                List list = (List) data;
                TUIRoomDefine.ActionCallback callBack = callback;
                TUIRoomEngineImpl.t(engine, i, list, callBack);
        }
    }

}
