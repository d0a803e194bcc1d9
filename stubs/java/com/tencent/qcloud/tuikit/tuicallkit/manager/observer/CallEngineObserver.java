/*
 * Stand-in for CallEngineObserver of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.manager.observer;


public class CallEngineObserver {

    public volatile boolean registered = true;

    public static void a(CallEngineObserver observer) {
        observer.registered = false;
    }
}
