/*
 * Defers one of several calls chosen by kind, packing the receiver and three arguments into Object
 * fields and casting them back in run. Kinds 0 to 3 forward to static helpers on the conference
 * invitation manager and the room engine, each with an action or room-info callback. The creator
 * must pass objects whose types match the kind,
 * or run fails with ClassCastException.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceInvitationManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.HashMap;
import java.util.List;


/**
 * 按类型分派执行的任务
 */
public final class SwitchRunnable implements Runnable {
    /**
     * Receiver of the dispatched call; its runtime type depends on kind.
     */
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final int kind;
    public final Object arg3;

    public SwitchRunnable(int kind, Object target, Object arg1, Object arg2, Object arg3) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Each case casts arg1 to arg3 to the parameter types its static helper expects.
        switch (kind) {
            case 0:
                TUIConferenceInvitationManagerImpl.h((TUIConferenceInvitationManagerImpl) target, (String) arg1, (List<String>) arg2, (TUIRoomDefine.ActionCallback) arg3);
                break;
            case 1:
                TUIRoomEngineImpl.B((TUIRoomEngineImpl) target, (String) arg1, (TUIRoomDefine.MediaDevice) arg2, (TUIRoomDefine.ActionCallback) arg3);
                break;
            case 2:
                TUIRoomEngineImpl.I((TUIRoomEngineImpl) target, (String) arg1, (HashMap<String, String>) arg2, (TUIRoomDefine.ActionCallback) arg3);
                break;
            case 3:
                TUIRoomEngineImpl.g((TUIRoomEngineImpl) target, (String) arg1, (TUIRoomDefine.RoomType) arg2, (TUIRoomDefine.GetRoomInfoCallback) arg3);
                break;
        }
    }
}
