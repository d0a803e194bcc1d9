/*
 * Runnable that performs one room-engine action chosen by a code; posting it runs that action
 * later on whatever thread executes it.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineJni;

public final class RoomEngineActionRunnable implements Runnable {
    public final int action;
    public final TUIRoomEngineJni engine;

    public RoomEngineActionRunnable(TUIRoomEngineJni engine, int action) {
        this.action = action;
        this.engine = engine;
    }

    @Override
    public final void run() {
        // Only 0 stops pushing local video; every other code, for example 1 or 5, closes the local
        // microphone.
        switch(this.action) {
            case 0: {
                this.engine.stopPushLocalVideo();
                return;
            }
            default: {
                this.engine.closeLocalMicrophone();
            }
        }
    }
}
