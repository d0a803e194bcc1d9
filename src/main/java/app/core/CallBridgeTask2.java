/*
 * Runnable that defers one of two static CallBridge calls, each made with the stored callback.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;

/**
 * 在后台调用 CallBridge 方法的任务
 */
public final class CallBridgeTask2 implements Runnable {
    public final int kind;
    public final TUICommonDefine.Callback callback;

    public CallBridgeTask2(int kind, TUICommonDefine.Callback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // kind 0 calls w; every other value, not just 1, calls r.
        switch (this.kind) {
            case 0:
                CallBridge.w(this.callback);
                return;
            default:
                CallBridge.r(this.callback);
        }
    }
}
