/*
 * Builds WebRTC video capturers for the camera and for screen sharing. createVideoCapture picks
 * the Camera2 API when the device passes the exclusion check and its chosen camera is not
 * legacy-level, otherwise it uses Camera1. The choice is kept in a static flag that isUserCamera2
 * reads back. Both paths pick a front-facing camera first and any other camera second. Screen
 * capture wraps the projection permission result in a ScreenCapturerAndroid whose callback only
 * logs when projection stops.
 */
package com.yuntongxun.ecsdk.core.media;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Build;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Capturer;
import org.webrtc.VendorCameraCapturers;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.ScreenCapturerAndroid;
import org.webrtc.VideoCapturer;

public class RLVideoCaptureFactory {

    private static final String TAG = ECLogger.getLogger(RLVideoCaptureFactory.class);

    /**
     * Overwritten on every createVideoCapture call and false until the first one; it is not
     * synchronized, so it reflects the most recent call.
     */
    private static boolean isUserCamera2 = false;

    private static MediaProjection.Callback mediaProjectionCallback;

    public static VideoCapturer createVideoCapture(Context context) {
        return createVideoCapture(context, null);
    }

    /**
     * handler may be null, as the one-argument overload passes.
     */
    public static VideoCapturer createVideoCapture(Context context, CameraVideoCapturer.CameraEventsHandler handler) {
        Camera2Enumerator enumerator = new Camera2Enumerator(context);
        // 不支持camera2的用原生camera
        if (isLReleaseOrLater() && !VendorCameraCapturers.isLegacyDevice(context, getFrontFacingName(enumerator))) {
            isUserCamera2 = true;
            return createCameraCapturer(enumerator, handler);
        }
        isUserCamera2 = false;
        return createCameraCapturer(new Camera1Enumerator(true), handler);
    }

    private static VideoCapturer createCameraCapturer(CameraEnumerator enumerator, CameraVideoCapturer.CameraEventsHandler handler) {
        // Returns null when the enumerator lists no cameras, and also when createCapturer returns
        // none, so callers must handle null.
        String device = getFrontFacingName(enumerator);
        if (ECSDKUtils.isNullOrNil(device)) {
            return null;
        }

        VideoCapturer videoCapturer = enumerator.createCapturer(device, handler);
        if (videoCapturer != null) {
            return videoCapturer;
        }

        return null;

    }

    /**
     * The callback is kept in a static field, so each call replaces the previous one. The Intent
     * must be the result data of a granted screen-capture permission request.
     */
    public static VideoCapturer createScreenCapture(Intent mediaProjectionPermissionResultData) {

        mediaProjectionCallback = new MediaProjection.Callback() {
            @Override
            public void onStop() {
                super.onStop();
                ECLogger.d(TAG, "media projection stopped");
            }
        };
        ScreenCapturerAndroid screenCapturer =
                new ScreenCapturerAndroid(mediaProjectionPermissionResultData, mediaProjectionCallback);

        return screenCapturer;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Makes two passes in enumerator order: the first front-facing name wins, otherwise the first
     * non-front-facing one. For example, names ["0","1"] with "1" front-facing give "1"; with no
     * front camera they give "0"; an empty array gives null.
     */
    private static String getFrontFacingName(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        ECLogger.d(TAG, "Looking for front facing cameras.");
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                ECLogger.d(TAG, "Creating front facing camera capturer.");
                return deviceName;
            }
        }

        ECLogger.d(TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                ECLogger.d(TAG, "Creating other camera capturer.");
                return deviceName;
            }
        }
        return null;
    }

    /**
     * Returns false for the device, model and manufacturer combinations listed below and true for
     * every other device; the caller treats false as a reason to use Camera1. Some checks compare
     * case-insensitively and others exactly.
     */
    private static boolean isLReleaseOrLater() {
        String device = Build.DEVICE;

        if ("ocean".equalsIgnoreCase(device) && "oe106".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }

        if ("trident".equalsIgnoreCase(device) && "de106".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }

        if ("shark".equalsIgnoreCase(device) && "skr-a0".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }

        if ("hnnem-h".equalsIgnoreCase(device)) {
            return false;
        }

        if ("on7xelte".equals(device) && "SM-G610F".equals(Build.MODEL)) {
            return false;
        }

        // This check uses ||, so the device name or the model alone excludes the phone, unlike the
        // pairs above, which need both to match.
        if ("m2c".equals(device) || "M578CA".equals(Build.MODEL)) {
            return false;
        }

        // For this manufacturer a model is excluded either when it contains one of the listed
        // prefixes anywhere in the model string or when it equals one of the exact names.
        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER) &&
                Build.MODEL != null && (Build.MODEL.contains("SM-G930") ||
                Build.MODEL.contains("SM-G935") ||
                Build.MODEL.contains("SM-G950") ||
                Build.MODEL.contains("SM-G955") ||
                "SC-02H".equals(Build.MODEL) ||
                "SCV33".equals(Build.MODEL) ||
                "SC-02J".equals(Build.MODEL) ||
                ("SCV36".equals(Build.MODEL)) ||
                "SM-G892A".equals(Build.MODEL) ||
                "SM-G892U".equals(Build.MODEL) ||
                "SC-03J".equals(Build.MODEL) ||
                "SCV35".equals(Build.MODEL))) {
            return false;
        }

        // Every device from this manufacturer is excluded, regardless of model.
        if ("oneplus".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }


        return true;
    }

    /**
     * Reports which API the most recent createVideoCapture call chose: true for Camera2, false for
     * Camera1.
     */
    public static boolean isUserCamera2() {
        return isUserCamera2;
    }
}
