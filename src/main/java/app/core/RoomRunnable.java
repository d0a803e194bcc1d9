/*
 * Deferred call into TUIRoomEngineImpl in which kind picks the static engine method: d0 for 0 and
 * b0 otherwise. Each receives the engine, requestId, payload and callback. The runnable only
 * packages these values so the call runs later, on whatever thread executes it.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.List;

public final class RoomRunnable implements Runnable {

    public final int kind;
    public final TUIRoomEngineImpl engine;
    public final int requestId;
    public final Object payload;
    public final TUIRoomDefine.ActionCallback callback;

    public RoomRunnable(TUIRoomEngineImpl engineImpl, int requestId, Object object, TUIRoomDefine.ActionCallback callback, int kind) {
        this.kind = kind;
        engine = engineImpl;
        this.requestId = requestId;
        payload = object;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // payload must match kind, a List for 0 or a TUIRoomDefine.SeatLockParams for anything
        // else; otherwise the cast throws ClassCastException.
        switch (kind) {
            case 0:
                List list = (List) payload;
                TUIRoomDefine.ActionCallback actionCallback = callback;
                TUIRoomEngineImpl.d0(engine, requestId, list, actionCallback);
                return;
            default:
                TUIRoomDefine.SeatLockParams seatLockParams = (TUIRoomDefine.SeatLockParams) payload;
                TUIRoomDefine.ActionCallback seatCallback = callback;
                TUIRoomEngineImpl.b0(engine, requestId, seatLockParams, seatCallback);
        }
    }
}
