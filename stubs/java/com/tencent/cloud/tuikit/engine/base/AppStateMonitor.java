/*
 * Stand-in for AppStateMonitor of Tencent's TUI engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */

package com.tencent.cloud.tuikit.engine.base;

public class AppStateMonitor {

    public interface BackgroundStateListener {
        void onStateChanged(boolean inBackground);
    }
}
