/*
 * Runs a full-screen camera screen that, after one tap, takes a burst of up to five JPEG shots one
 * after another and returns their file paths to the caller. A Handler on the main thread drives
 * the loop. A take-picture message fires the camera, the saver reports that the shot was handed
 * off, and that report restarts the preview and queues the next shot until the count is reached.
 * Saved paths arrive through the listener callbacks. Once as many paths as requested have been
 * collected, a result message finishes the activity with the path array. The camera is opened in
 * onResume and released on pause or when the surface is destroyed.
 */
package com.yuntongxun.rongxin.lite.ui.camera;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.rongxin.lite.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.core.AppStorage;
import app.core.CameraSizeUtils;
import app.core.Logger6;
import app.core.PermissionUtils;

public class AutoTakePicturesActivity extends ECSuperActivity
        implements SurfaceHolder.Callback, View.OnClickListener , PictureCallBackThread.CallbackListener{

    private static final String TAG = "AutoTakePicturesActivity";

    public static final String EXTRA_REQUEST_DATA = "extra_request_data";

    public static final String EXTRA_PICTURE_FILE_DIR = "extra_picture_file_dir";

    public static final String EXTRA_PICTURE_COUNT = "intent_extra_picture_count";

    /**
     * Rotation in degrees, used both for the preview display and for the rotation written into
     * each JPEG.
     */
    private static final int DEFAULT_DISPLAY_ORIENTATION = 90;

    /**
     * Passed to CameraSizeUtils together with the screen ratio, for both preview size and picture
     * size selection.
     */
    private static final int MIN_PICTURE_WIDTH = 1200;

    private static final int DEFAULT_PICTURE_COUNT = 1;

    /**
     * Only the upper bound is enforced, so a requested 8 becomes 5.
     */
    private static final int MAX_PICTURE_COUNT = 5;

    private static final int TAKE_PICTURE_MESSAGE = 0x01;

    private static final int PICTURE_PATH_MESSAGE = 0x02;

    /**
     * The result code travels in arg1 of this message; -1 is the value of RESULT_OK.
     */
    private static final int RESULT_INTENT_MESSAGE = 0x003;

    /**
     * Distinct from RESULT_OK (-1) and RESULT_CANCELED (0), so the caller can tell these failures
     * apart.
     */
    private static final int RESULT_NOT_PERMISSIONS = 2;

    private static final int RESULT_IO_FAIL = 3;

    /**
     * Height divided by width, cached after the first computation; it stays 0 until then.
     */
    private float mScreenRate;

    private SurfaceHolder mSurfaceViewHolder;

    private Camera mCamera;

    private ArrayList<String> mPicturePaths;

    private PictureCallBackThread mPictureCallBackThread;

    private ImageButton mCancelView;

    private ImageButton mTakePicture;

    private int mPictureCount = DEFAULT_PICTURE_COUNT;

    /**
     * Index of the next shot, used both as the loop counter and as the file name suffix.
     */
    private int mPictureIndex = 0;

    private String mPictureFileDir = AppStorage.IMESSAGE_IMAGE;

    /**
     * Created during field initialisation, so it runs on the thread that built the activity; every
     * camera call below is serialised through it.
     */
    private Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAKE_PICTURE_MESSAGE:
                    // The index is handed to the saver before takePicture so the JPEG bytes get
                    // tagged with the right number.
                    if (mCamera == null) {
                        break;
                    }
                    mPictureCallBackThread.setPictureName(mPictureIndex);
                    mCamera.takePicture(null, null, mPictureCallBackThread);
                    break;
                case PICTURE_PATH_MESSAGE:
                    // The preview stops after a capture, so it is restarted before the next shot.
                    // With a count of 3, shots 0, 1 and 2 are taken, then the index reaches 3 and
                    // the loop stops.
                    mPictureIndex++;
                    if (mCamera == null) {
                        break;
                    }
                    setStartPreview(mCamera, mSurfaceViewHolder);
                    if (mPictureIndex < mPictureCount) {
                        sendEmptyMessage(TAKE_PICTURE_MESSAGE);
                    }
                    break;
                case RESULT_INTENT_MESSAGE:
                    startResult(msg.arg1);
                    break;
                default:
            }
            super.handleMessage(msg);
        }
    };

    private void init() {
        Intent intent = getIntent();
        mPictureCount = intent.getIntExtra(EXTRA_PICTURE_COUNT, DEFAULT_PICTURE_COUNT);
        if (mPictureCount > MAX_PICTURE_COUNT) {
            mPictureCount = MAX_PICTURE_COUNT;
        }
        // May be null when the extra is absent; getPictureFileDir then falls back to
        // AppStorage.IMESSAGE_IMAGE.
        mPictureFileDir = intent.getStringExtra(EXTRA_PICTURE_FILE_DIR);
        mPicturePaths = new ArrayList<String>();
        mPictureIndex = 0;
        mCancelView = (ImageButton) findViewById(R.id.cancelButton);
        mCancelView.setOnClickListener(this);
        mTakePicture = (ImageButton) findViewById(R.id.takePicture);
        mTakePicture.setOnClickListener(this);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.surfaceView);
        surfaceView.setOnClickListener(this);
        mSurfaceViewHolder = surfaceView.getHolder();
        mSurfaceViewHolder.addCallback(this);
        // Rebinds the shared saver to this activity as listener and sets the target directory.
        mPictureCallBackThread = PictureCallBackThread.getInstance(this, getPictureFileDir());
    }

    private String getPictureFileDir() {
        if (mPictureFileDir != null) {
            return mPictureFileDir;
        }
        return AppStorage.IMESSAGE_IMAGE;
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_take_pictures;
    }

    private Camera getCamera() {
        mCamera = Camera.open();
        return mCamera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        setStartPreview(mCamera, mSurfaceViewHolder);
        // A burst cut off by leaving the screen goes on once the preview has its surface again.
        if (!mTakePicture.isClickable() && mPictureIndex < mPictureCount) {
            mHandle.sendEmptyMessage(TAKE_PICTURE_MESSAGE);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped and restarted so that the new surface size is picked up.
        stopPreview();
        setStartPreview(mCamera, mSurfaceViewHolder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // The field is nulled after release so that onResume opens the camera again.
            mCamera.setPreviewCallback(null);
            stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    private void setStartPreview(Camera camera, SurfaceHolder surfaceHolder) {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.setDisplayOrientation(DEFAULT_DISPLAY_ORIENTATION);
            // Parameters are reapplied before every preview start. If setPreviewDisplay throws,
            // startPreview and startCapture are skipped and the error is only logged.
            startCapture();
            camera.startPreview();
        } catch (IOException e) {
            Logger6.logDebugTagged(TAG, "camera preview display for holder error");
        }
    }


    private void startCapture() {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        List<Camera.Size> mSupportedPreviewSizes = parameters.getSupportedPreviewSizes();
        Camera.Size previewSize = CameraSizeUtils.getInstance().getBestPreviewSize(mSupportedPreviewSizes,
                MIN_PICTURE_WIDTH, getScreenRate());
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        List<Camera.Size> mSupportedPictureSizes = parameters.getSupportedPictureSizes();
        Camera.Size captureBestPictureSize = CameraSizeUtils.getInstance().getBestPictureSize(mSupportedPictureSizes,
                MIN_PICTURE_WIDTH, getScreenRate());
        parameters.setPictureSize(captureBestPictureSize.width, captureBestPictureSize.height);
        parameters.setPictureFormat(ImageFormat.JPEG);
        // Quality 100 is the top of the JPEG scale; the rotation below marks each saved image as
        // turned 90 degrees.
        parameters.setJpegQuality(100);
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        parameters.setRotation(DEFAULT_DISPLAY_ORIENTATION);
        mCamera.setParameters(parameters);
    }

    private void stopPreview() {
        mCamera.stopPreview();
    }

    private float getScreenRate() {
        if (mScreenRate > 0) {
            return mScreenRate;
        }
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // For a 1080x1920 screen this gives 1920/1080 ≈ 1.78.
        return mScreenRate = (float) View.MeasureSpec.getSize(displayMetrics.heightPixels) / View.MeasureSpec.getSize(displayMetrics.widthPixels);
    }

    /**
     * Runs on the saver thread. The result is posted to the main-thread handler with -1
     * (RESULT_OK) only when the last expected path arrives.
     */
    @Override
    public void onCallBackPath(String path) {
        synchronized (mPicturePaths) {
            mPicturePaths.add(path);
            if (mPicturePaths.size() == mPictureCount) {
                Handler handler = mHandle;
                handler.sendMessage(handler.obtainMessage(RESULT_INTENT_MESSAGE, -1, -1));
            }
        }
    }

    /**
     * One failed save ends the whole burst with RESULT_IO_FAIL, returning only the paths saved so
     * far.
     */
    @Override
    public void onError() {
        mHandle.sendMessage(mHandle.obtainMessage(RESULT_INTENT_MESSAGE, RESULT_IO_FAIL, -1));
    }

    /**
     * Fires as soon as the bytes are queued, before they are written, so the next shot can start
     * while earlier files are still being saved.
     */
    @Override
    public void onPictureTakenEnd() {
        mHandle.sendEmptyMessage(PICTURE_PATH_MESSAGE);
    }

    private void startResult(int result) {
        // Keeps a late error or path from setting a second result after the activity has already
        // finished.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent();
        String[] picturesPath = new String[mPictureCount];
        // The array is sized to the requested count, so when fewer paths exist the trailing
        // entries stay null.
        synchronized (mPicturePaths) {
            picturesPath = mPicturePaths.toArray(picturesPath);
        }
        intent.putExtra(EXTRA_REQUEST_DATA, picturesPath);
        setResult(result, intent);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both permissions are checked on every resume; if either is missing, the screen returns
        // code 2 at once.
        if (!PermissionUtils.checkPermissions(this, PermissionActivity.needPermissionsCamera)
                ||  !PermissionUtils.checkPermissions(this,PermissionActivity.needPermissionsReadExternalStorage)) {
            startResult(RESULT_NOT_PERMISSIONS);
            return;
        }
        if (mCamera == null) {
            mCamera = getCamera();
            if (mSurfaceViewHolder != null) {
                setStartPreview(mCamera, mSurfaceViewHolder);
            }
            if (mTakePicture != null && !mTakePicture.isClickable() && mPictureIndex < mPictureCount
                    && mSurfaceViewHolder.getSurface().isValid()) {
                mHandle.sendEmptyMessage(TAKE_PICTURE_MESSAGE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        init();
    }

    @Override
    public void onClick(View view) {
        // R ids are not compile-time constants here, so the view is matched with if/else.
        int id = view.getId();
        if (id == R.id.takePicture) {
            // Both buttons are disabled so the burst cannot be restarted or cancelled midway;
            // they are never re-enabled, because the activity finishes at the end.
            mTakePicture.setClickable(false);
            mCancelView.setClickable(false);
            mHandle.sendEmptyMessage(TAKE_PICTURE_MESSAGE);
        } else if (id == R.id.cancelButton) {
            startResult(RESULT_CANCELED); //拒绝任务
        } else if (id == R.id.surfaceView) {
            // A tap on the preview triggers a single autofocus pass with no completion
            // callback.
            mCamera.autoFocus(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the saver's thread; the next getInstance call then creates a fresh one.
        mPictureCallBackThread.clean();
    }
}
