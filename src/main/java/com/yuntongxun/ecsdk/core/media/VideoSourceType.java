/*
 * What a member's video stream carries: the camera or a shared screen (engine values 0 and 1).
 */
package com.yuntongxun.ecsdk.core.media;

public enum VideoSourceType {
    CAMERA(0), SCREEN(1);

    private final int value;

    VideoSourceType(int value) {
        this.value = value;
    }

    /** The engine's index of the source: 0 camera, 1 screen. */
    public int getIndex() {
        return value;
    }

    public int getValue() {
        return value;
    }
}
