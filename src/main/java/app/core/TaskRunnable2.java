/*
 * Runs one of four deferred actions chosen by type, each casting target to the class it expects.
 * Type 0 is a network change for a live chat, type 1 a call-bridge callback, type 2 a camera
 * control active-state toggle, and any other type a room engine call. The caller must pair type
 * with a matching target, or the cast fails with ClassCastException.
 */
package app.core;

import androidx.camera.core.CameraControl$OperationCanceledException;
import androidx.camera.core.CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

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
            case 2:
                ControlActiveState state = (ControlActiveState) this.target;
                boolean current = state.active;
                boolean flag2 = this.flag;
                // Acts only when the requested state differs from the current one. On deactivation
                // it fails any pending completer with an operation-cancelled exception and clears
                // it so it cannot be completed twice. On activation with a deferred update, it
                // posts a CameraControlRunnable to the control's executor and clears the pending
                // flag.
                if (current != flag2) {
                    state.active = flag2;
                    if (!flag2) {
                        CallbackToFutureAdapter.Completer<Void> completer = state.completer;
                        if (completer != null) {
                            completer.setException(new CameraControl$OperationCanceledException("The camera control has became inactive."));
                            state.completer = null;
                            return;
                        }
                        return;
                    } else if (state.pendingUpdate) {
                        CameraControlHost control = state.control;
                        control.executor.execute(new CameraControlRunnable(control, 1));
                        state.pendingUpdate = false;
                        return;
                    } else {
                        return;
                    }
                }
                return;
            default:
                TUIRoomEngineImpl.f0((TUIRoomEngineImpl) this.target, this.flag);
                return;
        }
    }
}
