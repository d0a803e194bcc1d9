/*
 * Defers one of several calls chosen by kind, packing the receiver and three arguments into Object
 * fields and casting them back in run. Kinds 0 to 3 forward to static helpers on the conference
 * invitation manager and the room engine, each with an action or room-info callback. Any other
 * kind releases a texture-view surface. The creator must pass objects whose types match the kind,
 * or run fails with ClassCastException.
 */
package app.core;

import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.tencent.cloud.tuikit.engine.extension.internal.TUIConferenceInvitationManagerImpl;
import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import java.util.HashMap;
import java.util.List;

import app.core.ej2;
import app.core.rs4;
import app.core.up3;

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
            // Every kind other than 0 to 3 lands here.
            default:
                rs4 textureView = (rs4) target;
                Surface surface = (Surface) arg1;
                CallbackToFutureAdapter.c_2 completer = (CallbackToFutureAdapter.c_2) arg2;
                SurfaceRequest surfaceRequest = (SurfaceRequest) arg3;
                ej2.a("TextureViewImpl", "Safe to release surface.");
                // The release listener in l is notified once and then cleared, so a later release
                // does not notify it again.
                up3 releaseListener = textureView.l;
                if (releaseListener != null) {
                    releaseListener.a();
                    textureView.l = null;
                }
                // The surface is released before the stored references are cleared.
                surface.release();
                // g and h are cleared only if they still hold this completer and request; if a
                // newer surface request has replaced them, it is left in place.
                if (textureView.g == completer) {
                    textureView.g = null;
                }
                if (textureView.h == surfaceRequest) {
                    textureView.h = null;
                }
        }
    }
}
