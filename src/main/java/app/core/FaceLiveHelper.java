/*
 * Static holder for a face-detection camera session. initCamera records screen metrics, the
 * activity, the preview view and the listener. It checks the camera and storage permissions and
 * stops after requesting them if any is missing. Otherwise it creates a single-thread executor,
 * builds, initialises and starts the camera helper, and clips the preview to a rounded outline.
 * FaceDetectTask runs the shared FaceEngine on one frame, using the stored preview size. The
 * isDetecting flag is shared between the tasks and the setters. initCamera must have stored an
 * activity before postFaceCheck runs, and setPreviewSize must have been called before a
 * FaceDetectTask runs.
 */
package app.core;

import android.app.Activity;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import com.wsy.camera2demo.FaceEngine;
import com.wsy.camera2demo.JFaceObject;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.face.widget.RoundRelativeLayout;
import com.yuntongxun.plugin.face.widget.RoundTextureView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceLiveHelper {
    private static final String TAG = "l71";
    private static RoundRelativeLayout insertFrameLayout;
    private static Camera.Size previewSize;
    private static FaceEngine faceEngine;
    private static ExecutorService imageProcessExecutor;
    private static boolean isDetecting;
    /**
     * A weak reference, so the activity can be collected. get() may then return null.
     */
    private static WeakReference<Activity> mActivity;
    private static CameraHelper2 cameraHelper;
    private static RoundTextureView mPreviewView;
    private static FaceRecognitionListener mListener;
    /**
     * Starts as a non-null default instance, so it is set even if no listener is registered.
     */
    private static FaceLiveDetectListener mFaceLiveDetectListener = new FaceLiveDetectListener() {};

    /**
     * Defaults to 2 until initCamera reads the display's real density.
     */
    private static float mDensity = 2;

    private static int mScreenWidth;
    private static int mScreenHeight;

    public static String getTag() {
        return TAG;
    }

    public static FaceEngine getFaceEngine() {
        return faceEngine;
    }

    public static ExecutorService getImageProcessExecutor() {
        return imageProcessExecutor;
    }

    public static RoundRelativeLayout getInsertFrameLayout() {
        return insertFrameLayout;
    }

    public static boolean isDetecting() {
        return isDetecting;
    }

    public static WeakReference getActivity() {
        return mActivity;
    }

    public static FaceRecognitionListener getListener() {
        return mListener;
    }

    public static RoundTextureView getPreviewView() {
        return mPreviewView;
    }

    public static Camera.Size getPreviewSize() {
        return previewSize;
    }

    public static void setInsertFrameLayout(RoundRelativeLayout insertFrameLayout) {
        FaceLiveHelper.insertFrameLayout = insertFrameLayout;
    }

    public static void setDetecting(boolean isDetecting) {
        FaceLiveHelper.isDetecting = isDetecting;
    }

    public static void setPreviewSize(Camera.Size previewSize) {
        FaceLiveHelper.previewSize = previewSize;
    }

    public static void initFaceEngine() {
        // face detect
        if(faceEngine == null) {
            faceEngine = new FaceEngine();
            faceEngine.init(1);
        }
    }

    public static void postFaceCheck() {
        // Dereferences the stored activity directly, so initCamera must have completed the
        // assignment of mActivity first.
        mActivity.get().runOnUiThread(new LayoutResizeTask());
    }

    public static final class FaceDetectTask implements Runnable {
        private final byte[] nv21;

        public FaceDetectTask(byte[] imgData) {
            this.nv21 = imgData;
        }

        @Override
        public final void run() {
            FaceLiveHelper.initFaceEngine();
            // The frame dimensions come from the shared preview size, so setPreviewSize must have
            // been called before this task runs.
            JFaceObject[] faceObjs = FaceLiveHelper.getFaceEngine().detectFace(this.nv21, FaceLiveHelper.getPreviewSize().width, FaceLiveHelper.getPreviewSize().height, 0, 3, 1, true);
            if(faceObjs.length == 0) {
                // When no face is found, the shared detecting flag is cleared.
                FaceLiveHelper.setDetecting(false);
            } else if(faceObjs.length > 0) {
                // Only the first detected face is taken.
                JFaceObject mFaceInfo = faceObjs[0];
                if(FaceLiveHelper.getListener() != null) {
                    throw null;
                }
                throw null;
            }
        }
    }

    public static void stopCamera() {
        if(cameraHelper != null) {
            cameraHelper.start();
        }
    }

    public static void resetDetecting() {
        isDetecting = false;
    }

    public static void pauseCamera() {
        // The null check covers calls made before initCamera built a helper, including calls after
        // it returned early for permissions.
        if(cameraHelper != null) {
            cameraHelper.stop();
        }
    }

    public static void initCamera(WeakReference<Activity> mActivity, RoundTextureView mPreviewView, FaceRecognitionListener mListener) {
        // Returns without changing any shared state when the activity is gone or the view is
        // missing.
        if(mActivity == null || mActivity.get() == null || mPreviewView == null) {
            return;
        }
        DisplayMetrics dm = mActivity.get().getResources().getDisplayMetrics();
        mDensity = dm.density;
        mScreenWidth = DisplayUtils.getDisplayMetrics(mActivity.get()).widthPixels;
        mScreenHeight = DisplayUtils.getDisplayMetrics(mActivity.get()).heightPixels;
        FaceLiveHelper.mActivity = mActivity;
        FaceLiveHelper.mPreviewView = mPreviewView;
        FaceLiveHelper.mListener = mListener;
        String[] storagePermissions = PermissionActivity.getStoragePermissions();
        // The permission list is the camera permission followed by every storage permission, and
        // all of them must be granted.
        ArrayList permissionList = MiscUtils.newArrayList("android.permission.CAMERA");
        permissionList.addAll(Arrays.asList(storagePermissions));
        boolean isGranted = PermissionUtils.hasPermissions(mActivity.get(), (String[]) permissionList.toArray(new String[0]));
        if (!isGranted) {
            // Requests the permissions with request code 22 and returns before any camera setup,
            // so initCamera has to be called again once the user grants them.
            PermissionUtils.requestPermissions(mActivity.get(), mActivity.get().getString(R.string.rationaleJoin), 22, (String[]) permissionList.toArray(new String[0]));
            return;
        }
        isDetecting = false;
        // A single-thread executor runs the submitted frame jobs one at a time, in submission
        // order.
        imageProcessExecutor = Executors.newSingleThreadExecutor();
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.get().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Logger6.logVerboseTagged(TAG, "initCamera: "+metrics.widthPixels+"  "+metrics.heightPixels+" "+metrics.densityDpi);
        CameraOpenedLogger cameraOpenedLogger = new CameraOpenedLogger();
        // The size comes from the layout params rather than the measured view, so it is whatever
        // the layout declared.
        int width = mPreviewView.getLayoutParams().width;
        int height = mPreviewView.getLayoutParams().height;
        CameraHelper2.Builder builder = new CameraHelper2.Builder();
        builder.setViewSize(new Point(width, height));
        // The display's current rotation is passed to the builder along with the view size.
        builder.setRotation(mActivity.get().getWindowManager().getDefaultDisplay().getRotation());
        builder.selectCamera();
        builder.configurePreview();
        builder.setPreviewView(mPreviewView);
        builder.setCameraListener(cameraOpenedLogger);
        // Builder options must all be set before build(). init() then has to precede start().
        cameraHelper = builder.build();
        cameraHelper.init();
        cameraHelper.start();
        // The outline provider only takes effect on the preview because clipToOutline is enabled
        // next.
        mPreviewView.setOutlineProvider(new RoundOutlineProvider());
        mPreviewView.setClipToOutline(true);
    }
}
