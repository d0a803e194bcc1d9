/*
 * Captures the arguments of either a battle request or a connection request so that the matching
 * static method on the manager implementation can run later as a Runnable. Each constructor fixes
 * mode, and run uses mode to cast the untyped fields back to the types that constructor accepted.
 */
package app.core;

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager;
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveBattleManagerImpl;
import com.tencent.cloud.tuikit.engine.extension.internal.TUILiveConnectionManagerImpl;

import java.util.List;

/**
 * 在后台发起 PK 请求或连线请求的任务
 */
public final class BattleOrConnectionTask implements Runnable {

    /**
     * Set to 0 by the battle constructor and 1 by the connection constructor. run sends every
     * value other than 0 down the connection branch.
     */
    public final int mode;
    public final Object manager;
    /**
     * Holds the BattleConfig in mode 0 and the String in mode 1. The manager and callback fields
     * follow the same split.
     */
    public final Object argument;
    public final List items;
    public final int count;
    public final Object callback;

    public BattleOrConnectionTask(TUILiveBattleManagerImpl manager, TUILiveBattleManager.BattleConfig config, List items, int count, TUILiveBattleManager.BattleRequestCallback callback) {
        this.mode = 0;
        this.manager = manager;
        this.argument = config;
        this.items = items;
        this.count = count;
        this.callback = callback;
    }

    public BattleOrConnectionTask(TUILiveConnectionManagerImpl manager, List items, int count, String argument, TUILiveConnectionManager.ConnectionRequestCallback callback) {
        this.mode = 1;
        this.manager = manager;
        this.items = items;
        this.count = count;
        this.argument = argument;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // items and count pass through unchanged in both branches; only the place of the
                // extra argument differs.
                TUILiveBattleManagerImpl.d(
                        (TUILiveBattleManagerImpl) this.manager,
                        (TUILiveBattleManager.BattleConfig) this.argument,
                        this.items,
                        this.count,
                        (TUILiveBattleManager.BattleRequestCallback) this.callback
                );
                return;
            default:
                TUILiveConnectionManagerImpl.b(
                        (TUILiveConnectionManagerImpl) this.manager,
                        this.items,
                        this.count,
                        (String) this.argument,
                        (TUILiveConnectionManager.ConnectionRequestCallback) this.callback
                );
        }
    }
}
