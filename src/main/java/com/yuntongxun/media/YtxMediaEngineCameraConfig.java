/*
 * Camera settings for startVideoCapture; defaults ask for the front camera at 1280x720, 10 fps.
 */
package com.yuntongxun.media;

public class YtxMediaEngineCameraConfig {
    public int width = 1280;
    public int height = 720;
    public int fps = 10;
    public boolean isFrontCamera = true;

    public YtxMediaEngineCameraConfig() {

    }
}
