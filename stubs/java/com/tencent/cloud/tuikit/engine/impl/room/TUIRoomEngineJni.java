/*
 * Stand-in for TUIRoomEngineJni of Tencent's TUI room engine, an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The native engine is absent, so it only keeps the local media flags.
 */

package com.tencent.cloud.tuikit.engine.impl.room;

public class TUIRoomEngineJni {
    public volatile boolean cameraOpen;
    public volatile boolean microphoneOpen;
    public volatile boolean pushingVideo;

    public void closeLocalCamera() {
        cameraOpen = false;
        pushingVideo = false;
    }

    public void closeLocalMicrophone() {
        microphoneOpen = false;
    }

    public void startPushLocalVideo() {
        pushingVideo = true;
    }

    public void stopPushLocalVideo() {
        pushingVideo = false;
    }
}
