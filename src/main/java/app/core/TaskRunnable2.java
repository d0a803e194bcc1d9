/*
 * Runs one of three deferred actions chosen by type, each casting target to the class it expects.
 * Type 0 is a network change for a live chat, type 1 a call-bridge callback, and any other type a
 * room engine call. The caller must pair type
 * with a matching target, or the cast fails with ClassCastException.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

public final class TaskRunnable2 implements Runnable {
    public final Object target;
    public final boolean flag;
    public final int type;

    public TaskRunnable2(Object target, int type, boolean flag) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    /**
     * Shortcut constructor for type 1, the callback case.
     */
    public TaskRunnable2(boolean flag, TUICommonDefine.Callback target) {
        this.type = 1;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                NetworkStateCallback networkState = (NetworkStateCallback) this.target;
                boolean flag = this.flag;
                LiveChatUI.handleNetworkChange(networkState.liveChatUI, flag);
                return;
            case 1:
                TUICommonDefine.Callback callback = (TUICommonDefine.Callback) this.target;
                boolean callbackFlag = this.flag;
                CallBridge.k(callbackFlag, callback);
                return;
            default:
                TUIRoomEngineImpl.f0((TUIRoomEngineImpl) this.target, this.flag);
                return;
        }
    }
}
