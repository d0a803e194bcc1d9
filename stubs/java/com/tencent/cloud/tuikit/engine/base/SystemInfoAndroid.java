/*
 * Stand-in for SystemInfoAndroid of Tencent's TUI engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. It keeps the device state that the engine would report: background, phone call, started.
 */

package com.tencent.cloud.tuikit.engine.base;

public class SystemInfoAndroid {
    public volatile boolean started;
    public volatile boolean inBackground;
    public volatile int callState;

    /** Starts watching the device state. */
    public static void a(SystemInfoAndroid info) {
        info.started = true;
    }

    /** The app went to or came back from the background. */
    public static void b(SystemInfoAndroid info, boolean inBackground) {
        info.inBackground = inBackground;
    }

    /** The phone's call state changed. */
    public static void c(SystemInfoAndroid info, int state) {
        info.callState = state;
    }

    /** Stops watching the device state. */
    public static void d(SystemInfoAndroid info) {
        info.started = false;
    }
}
