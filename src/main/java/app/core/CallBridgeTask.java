/*
 * Defers one CallBridge call with the stored flag: action 0 calls CallBridge.n, and any other
 * action calls CallBridge.l. The constructor takes the flag before the action.
 */
package app.core;

import com.tencent.qcloud.tuikit.tuicallkit.manager.hybird.CallBridge;

public final class CallBridgeTask implements Runnable {
    public final int action;
    public final boolean enable;

    public CallBridgeTask(boolean enabled, int action) {
        this.action = action;
        this.enable = enabled;
    }

    @Override
    public void run() {
        switch (action) {
            case 0:
                CallBridge.n(enable);
                break;
            default:
                CallBridge.l(enable);
        }
    }
}
