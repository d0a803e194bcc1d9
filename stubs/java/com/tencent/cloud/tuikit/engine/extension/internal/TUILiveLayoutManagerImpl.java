/*
 * Stand-in for TUILiveLayoutManagerImpl of Tencent's TUI live/conference engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.cloud.tuikit.engine.extension.internal;


public class TUILiveLayoutManagerImpl {
    static final String UNREACHABLE = "the TUI live service is not reachable";

    public volatile boolean released;

    /** Releases the manager. */
    public static void a(TUILiveLayoutManagerImpl manager) {
        manager.released = true;
    }
}
