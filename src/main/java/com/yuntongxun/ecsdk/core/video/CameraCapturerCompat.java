/*
 * Picks a capture backend once, at construction: the Camera2-based capturer when the device passes
 * isLReleaseOrLater and Camera2Capturer.isSupported, otherwise the Camera1-based CameraCapturer.
 * On the Camera2 path it first sorts the enumerated camera ids into one front pair and one back
 * pair. It then maps the requested CameraSource to an id through those pairs. Afterwards
 * getCameraSource and switchCamera translate between ids and sources through the same pairs.
 * Exactly one of the two capturer fields is ever set, and every public method branches on which
 * one it is.
 */
package com.yuntongxun.ecsdk.core.video;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.util.Pair;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

import org.webrtc.Camera2Enumerator;

/**
 *  该类是一个兼容类，在低版本上使用Camera1API，高版本上使用Camera2API
 */
public class CameraCapturerCompat {
    private static final String TAG = "ECDeviceSDK.CameraCapturerCompat";

    /**
     * Set only on the Camera1 path; usingCamera1 tests whether this is null to choose the branch
     * everywhere else.
     */
    private CameraCapturer camera1Capturer;
    private Camera2Capturer camera2Capturer;

    /**
     * Assigned before setCameraPairs runs, because isCameraIdSupported reads it; stays null on the
     * Camera1 path.
     */
    private CameraManager cameraManager;
    /**
     * Filled by setCameraPairs; either pair may stay null when no usable camera of that side is
     * found, and every lookup below handles that case.
     */
    private Pair<CameraCapturer.CameraSource, String> frontCameraPair;
    private Pair<CameraCapturer.CameraSource, String> backCameraPair;

    public CameraCapturer.CameraSource getCameraSource() {
        if (usingCamera1()) {
            return camera1Capturer.getCameraSource();
        } else {
            String cameraId = camera2Capturer.getCameraId();
            return getCameraSource(cameraId);
        }
    }

    /**
     * An id counts as front when it equals the front pair's id, or when a front pair exists and no
     * back pair does. Any other id maps to the back pair's source, and with neither pair the
     * result is BACK_CAMERA. Example: front "1", back "0": id "0" gives BACK_CAMERA, id "1" gives
     * FRONT_CAMERA.
     */
    private CameraCapturer.CameraSource getCameraSource(String cameraId) {
        Pair<CameraCapturer.CameraSource, String> cameraInfo = null;
        if (frontCameraPair != null
                && ((frontCameraPair.second.equals(cameraId)) || backCameraPair == null)) {
            cameraInfo = frontCameraPair;
        } else if (backCameraPair != null) {
            cameraInfo = backCameraPair;
        }
        return cameraInfo != null ? cameraInfo.first : CameraCapturer.CameraSource.BACK_CAMERA;
    }

    /**
     * Create an instance of CameraCapturerCompat.
     * @param context Application context.
     * @param cameraSource Preferred camera.
     * */
    public CameraCapturerCompat(
            Context context, CameraCapturer.CameraSource cameraSource) {
        if (isLReleaseOrLater()
                && Camera2Capturer.isSupported(context)
                && isLollipopApiSupported()) {
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // Must run before getCameraId below, which reads the pairs this fills.
            setCameraPairs(context);
            Camera2Capturer.Listener listener =
                    new Camera2Capturer.Listener() {
                        @Override
                        public void onFirstFrameAvailable() {
                            ECLogger.i(TAG,"onFirstFrameAvailable");
                        }

                        @Override
                        public void onCameraSwitched(String newCameraId) {
                            ECLogger.i("onCameraSwitched: newCameraId = %s", newCameraId);
                        }

                        @Override
                        public void onError(Camera2Capturer.Exception camera2CapturerException) {
                            ECLogger.printErrStackTrace(TAG,camera2CapturerException,"getError");
                        }
                    };
            // The listener only logs, so capturer errors and switch results never reach callers of
            // this class.
            camera2Capturer = new Camera2Capturer(context, getCameraId(cameraSource), listener);
        } else {
            camera1Capturer = new CameraCapturer(context, cameraSource);
        }
    }

    /**
     * The reverse of getCameraSource: returns the front id when the front source is asked for or
     * no back pair exists, else the back id. It returns "0" when no pair was found at all.
     */
    private String getCameraId(CameraCapturer.CameraSource cameraSource) {
        String cameraId = "0";
        Pair<CameraCapturer.CameraSource, String> cameraInfo = null;
        if (frontCameraPair != null
                && ((frontCameraPair.first == cameraSource) || backCameraPair == null)) {
            cameraInfo = frontCameraPair;
        } else if (backCameraPair != null) {
            cameraInfo = backCameraPair;
        }

        if (cameraInfo != null) {
            cameraId = cameraInfo.second;
        }
        return cameraId;
    }

    // We need at least valid CameraOutputs.
    private boolean isCameraIdSupported(String cameraId) {
        CameraCharacteristics cameraCharacteristics;
        try {
            // Any failure to read characteristics marks the id as unusable instead of propagating.
            cameraCharacteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        boolean isCameraOutputSupported = false;
        // Check the camera outputs. We'd at least need PRIVATE format output.
        StreamConfigurationMap map =
                cameraCharacteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        if (map != null) {
            isCameraOutputSupported = map.isOutputSupportedFor(ImageFormat.PRIVATE);
        }
        // An id is usable only when its map offers PRIVATE output and its sensor's color filter is
        // not blocked; a missing map counts as unsupported.
        return isCameraOutputSupported && !isFilterBlocked(cameraCharacteristics);
    }

    private static boolean isFilterBlocked(CameraCharacteristics cameraCharacteristics) {
        final Integer colorFilterArrangement =
                cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT);
        // Color filter arrangements 5 and 6 are rejected on Android Q and later.
        final boolean result;
        result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && colorFilterArrangement != null
                && (colorFilterArrangement == 5
                || colorFilterArrangement == 6);
        return result;
    }

    /**
     * Returns false for a fixed list of devices and models, for VideoDimensions.isHardWare, and
     * for two whole manufacturers, which sends the constructor down the Camera1 path. It returns
     * true otherwise. The checks mix case-insensitive and exact matching, so the case of new
     * entries matters wherever equals is used.
     */
    private static boolean isLReleaseOrLater() {
        if ("ocean".equalsIgnoreCase(Build.DEVICE) && "oe106".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }
        if (VideoDimensions.isHardWare()) {
            return false;
        }
        // trident de106 不支持 camera2
        if ("trident".equalsIgnoreCase(Build.DEVICE) && "de106".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }
        if ("shark".equalsIgnoreCase(Build.DEVICE) && "skr-a0".equalsIgnoreCase(Build.MODEL)) {
            return false;
        }
        if ("hnnem-h".equalsIgnoreCase(Build.DEVICE)) {
            return false;
        }
        if ("on7xelte".equals(Build.DEVICE)) {
            if ("SM-G610F".equals(Build.MODEL)) {
                return false;
            }
        }
        // Either condition alone is enough here, unlike the paired device-and-model checks above.
        if ("m2c".equals(Build.DEVICE) || "M578CA".equals(Build.MODEL)) {
            return false;
        }

        if ("samsung".equalsIgnoreCase(Build.MANUFACTURER)) {
            String model = Build.MODEL;

            // Prefix families match by contains, the remaining entries only by exact model string.
            if (model != null && (
                            model.contains("SM-G930") ||
                            model.contains("SM-G935") ||
                            model.contains("SM-G950") ||
                            model.contains("SM-G955") ||
                            "SC-02H".equals(model) ||
                            "SCV33".equals(model) ||
                            "SC-02J".equals(model) ||
                            "SCV36".equals(model) ||
                            "SM-G892A".equals(model) ||
                            "SM-G892U".equals(model) ||
                            "SC-03J".equals(model) ||
                            "SCV35".equals(model))) {
                return false;
            }
        }

        if ("oneplus".equalsIgnoreCase(Build.MANUFACTURER)) {
            return false;
        }
        return true;
    }

    private boolean isLollipopApiSupported() {
        return true;
    }

    /**
     * In hardware mode every enumerated id overwrites the front pair without any support check, so
     * the last id wins and no back pair is set. Otherwise only supported ids count: the front pair
     * keeps the last front-facing id and the back pair the first back-facing one. Example:
     * supported ids "0" back, "1" front, "2" back give front "1" and back "0".
     */
    private void setCameraPairs(Context context) {
        Camera2Enumerator camera2Enumerator = new Camera2Enumerator(context);
        for (String cameraId : camera2Enumerator.getDeviceNames()) {
            ECLogger.d(TAG,"cameraId %s",cameraId);
            if (VideoDimensions.isHardWare()) {
                ECLogger.d(TAG," isHardWare  cameraId %s",cameraId);
                frontCameraPair = new Pair<>(CameraCapturer.CameraSource.FRONT_CAMERA, cameraId);
            } else if (isCameraIdSupported(cameraId)) {
                boolean front = camera2Enumerator.isFrontFacing(cameraId);

                if (front) {
                    ECLogger.d(TAG,"FrontFacing cameraId %s",cameraId);
                    frontCameraPair = new Pair<>(CameraCapturer.CameraSource.FRONT_CAMERA, cameraId);
                }

                boolean back = camera2Enumerator.isBackFacing(cameraId);
                if (back) {
                    ECLogger.d(TAG,"BackFacing cameraId %s",cameraId);
                    if (backCameraPair == null) {
                        backCameraPair = new Pair<>(CameraCapturer.CameraSource.BACK_CAMERA, cameraId);
                    }
                }
            }
        }
    }

    private boolean usingCamera1() {
        return camera1Capturer != null;
    }

    /**
     * Returns whichever backend the constructor created; the result is never null.
     */
    public VideoCapturer getVideoCapturer() {
        return usingCamera1() ? camera1Capturer : camera2Capturer;
    }

    /**
     * Switch between the front and back cameras.
     * */
    public void switchCamera() {
        if (usingCamera1()) {
            camera1Capturer.switchCamera();
        } else {
            // Toggles by the source the current id maps to; if the other side has no pair, the
            // call does nothing.
            String cameraId = camera2Capturer.getCameraId();
            // Already on the primary camera, switch to secondary(back) camera.
            if (getCameraSource(cameraId) == CameraCapturer.CameraSource.FRONT_CAMERA) {
                if (backCameraPair != null) {
                    camera2Capturer.switchCamera(backCameraPair.second);
                }
            } else if (frontCameraPair != null) {
                camera2Capturer.switchCamera(frontCameraPair.second);
            }
        }
    }
}
