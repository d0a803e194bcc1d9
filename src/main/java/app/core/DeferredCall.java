/*
 * Runnable that defers one of two TUIRoomEngineImpl calls. The constructor that was used sets kind
 * and the argument type, and run dispatches to w with a String or to Y with an ActionCallback,
 * always passing the stored flag.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

public final class DeferredCall implements Runnable {
    /**
     * 0 for the String constructor and 1 for the ActionCallback one; it decides the cast in run.
     */
    public final int kind;
    public final TUIRoomEngineImpl engine;
    public final boolean flag;
    public final Object arg;

    public DeferredCall(TUIRoomEngineImpl engine, String arg, boolean abool) {
        this.kind = 0;
        this.engine = engine;
        this.arg = arg;
        this.flag = abool;
    }

    public DeferredCall(TUIRoomEngineImpl engine, boolean abool, TUIRoomDefine.ActionCallback arg) {
        this.kind = 1;
        this.engine = engine;
        this.flag = abool;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0:
                String arg1 = (String)this.arg;
                TUIRoomEngineImpl.w(engine, arg1, this.flag);
                break;
            default:
                TUIRoomDefine.ActionCallback arg2 = (TUIRoomDefine.ActionCallback)this.arg;
                TUIRoomEngineImpl.Y(engine, this.flag, arg2);
        }
    }
}
