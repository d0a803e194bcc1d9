/*
 * Packages a room engine call on a given room id and callback as a Runnable. The mode decides
 * which static TUIRoomEngineImpl method run passes them to.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public final class RoomEngineTask implements Runnable {

    public final String roomId;

    public final TUIRoomEngineImpl engine;

    public final TUIRoomDefine.ActionCallback callback;

    /**
     * Mode 0 selects TUIRoomEngineImpl.l. Mode 1 and every other value select
     * TUIRoomEngineImpl.n0.
     */
    public final int mode;

    public RoomEngineTask(int mode, TUIRoomEngineImpl engine, TUIRoomDefine.ActionCallback callback, String roomId) {
        this.engine = engine;
        this.roomId = roomId;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void run() {

        // Case 1 shares the default branch, so an unexpected mode such as 5 still makes the n0
        // call rather than doing nothing.
        switch (mode){
            case 0:
                String roomId1 = this.roomId;
                TUIRoomDefine.ActionCallback callback1 = this.callback;
                TUIRoomEngineImpl.l(this.engine, roomId1, callback1);
                break;
            case 1:
            default:
                String roomId2 = this.roomId;
                TUIRoomDefine.ActionCallback callback2 = this.callback;
                TUIRoomEngineImpl.n0(this.engine, roomId2, callback2);
                break;

        }

    }

}
