/*
 * Lazily creates a single shared RedPacketManager, re-checking for null inside the class lock so
 * racing first callers create only one instance. It holds one red-packet listener, which the
 * setter replaces and the getter returns, null until it is set.
 */
package app.core;

import com.yuntongxun.rongxin.lite.impl.RedPacketImpl;

public class RedPacketManager {

    private static RedPacketManager instance;

    private RedPacketBridge onIMRedPacketListener;

    private RedPacketManager() {
    }

    public static RedPacketManager getInstance() {
        if (instance == null) {
            synchronized (RedPacketManager.class) {
                if (instance == null) {
                    instance = new RedPacketManager();
                }
            }
        }
        return instance;
    }

    public final RedPacketBridge getOnIMRedPacketListener() {
        return onIMRedPacketListener;
    }

    public final void setOnIMRedPacketListener(RedPacketImpl onIMRedPacketListener) {
        this.onIMRedPacketListener = onIMRedPacketListener;
    }
}
