/*
 * Packs one of two deferred actions into a Runnable, chosen by the constructor that built it. Kind
 * 0 passes the engine and the flag to TUIRoomEngineImpl.c. Kind 1 releases the MediaCodec, but
 * only when the flag is true and the codec is not null.
 */
package app.core;

import android.media.MediaCodec;

import com.tencent.cloud.tuikit.engine.impl.room.TUIRoomEngineImpl;

public final class DeferredTask implements Runnable {

    public final Object target;
    public final int kind;
    public final boolean flag;

    public DeferredTask(TUIRoomEngineImpl impl, boolean enabled) {
        kind = 0;
        target = impl;
        flag = enabled;
    }

    public DeferredTask(boolean reuse, MediaCodec curDecoder) {
        kind = 1;
        this.flag = reuse;
        this.target = curDecoder;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                TUIRoomEngineImpl.c((TUIRoomEngineImpl) target, this.flag);
                break;
            // Every kind other than 0 lands here, so target must be a MediaCodec or null. A null
            // codec is skipped even when the flag is set.
            default:
                MediaCodec decoder = (MediaCodec) target;
                if (flag && decoder != null) {
                    decoder.release();
                }
        }
    }
}
