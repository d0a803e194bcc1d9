/*
 * Capture settings of the media engine: the capture size asked for the local camera, and whether
 * the device is a fixed video terminal ("hardware" mode: one camera, 1080p capture, Camera1 path),
 * which the app sets for such devices.
 */
package com.yuntongxun.ecsdk.core.video;

public class VideoDimensions {

    /** Capture size of the local camera: 640x480, 1280x720 or 1920x1080. */
    public enum VideoRatio {
        SD_480P, HD_720P, HD_1080P
    }

    private static volatile boolean sHardWare;

    public static boolean isHardWare() {
        return sHardWare;
    }

    public static void setHardWare(boolean hardWare) {
        sHardWare = hardWare;
    }
}
