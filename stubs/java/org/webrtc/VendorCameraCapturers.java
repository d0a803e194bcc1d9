/*
 * Stand-in for the static members that the SDK vendor's WebRTC build added to its
 * Camera1Capturer and Camera2Capturer (the served stream-webrtc-android build lacks them):
 * setTextureView keeps the app's preview TextureView for the given capturer class, and
 * isLegacyDevice tells whether a Camera2 device runs at the LEGACY hardware level.
 */
package org.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.TextureView;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class VendorCameraCapturers {

    private static final Map<Class<?>, TextureView> textureViews = new ConcurrentHashMap<>();

    private VendorCameraCapturers() {
    }

    public static void setTextureView(Class<? extends CameraVideoCapturer> capturer, TextureView view) {
        if (view == null) {
            textureViews.remove(capturer);
        } else {
            textureViews.put(capturer, view);
        }
    }

    public static TextureView getTextureView(Class<? extends CameraVideoCapturer> capturer) {
        return textureViews.get(capturer);
    }

    public static boolean isLegacyDevice(Context context, String cameraName) {
        if (cameraName == null) {
            return true;
        }
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            Integer level = manager.getCameraCharacteristics(cameraName)
                    .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
            return level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY;
        } catch (CameraAccessException | IllegalArgumentException e) {
            return true;
        }
    }
}
