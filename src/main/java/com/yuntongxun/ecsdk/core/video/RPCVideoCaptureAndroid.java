/*
 * Drives an Android camera preview for video capture and hands each preview frame both to an
 * optional local callback and to a remote call service. StartCapture records the requested size
 * and rate in a CaptureEntry and calls tryStartCapture, which binds the preview target, sets
 * camera parameters, queues preview buffers and starts the preview. Surface callbacks from a
 * SurfaceView, ECCaptureView or ObservableTextureView restart capture with the stored CaptureEntry
 * whenever the surface changes. onPreviewFrame then routes frames through passCameraData, which
 * returns each buffer to the camera. captureLock serializes starts and surface changes, while
 * previewBufferLock keeps isCaptureRunning and expectedFrameSize consistent with the frame
 * callback.
 */
package com.yuntongxun.ecsdk.core.video;

import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.RemoteException;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.service.ICallService;
import com.yuntongxun.ecsdk.core.voip.AndroidVideoCaptureDevice;
import com.yuntongxun.ecsdk.core.voip.CaptureCapabilityAndroid;
import com.yuntongxun.ecsdk.voip.video.ECCaptureView;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;

import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public class RPCVideoCaptureAndroid implements Camera.PreviewCallback, SurfaceHolder.Callback {
    
    private static final String TAG = ECLogger.getLogger(RPCVideoCaptureAndroid.class);
    /**
     * Only appears in log output here.
     */
    private int id = 0;
    private SurfaceHolder mSurfaceHolder;
    /**
     * Passed unchanged with every frame to onProvideCameraFrame and reset to 0 by release.
     */
    private long context = 0;
    private Camera camera;
    /**
     * Rotation reported to the local frame callback, which may differ from the orientation given
     * to the camera display.
     */
    private int mRotation = 0;
    private CaptureEntry mCaptureEntry;
    /**
     * When not -1, overrides the display orientation chosen in SetPreviewRotation for both camera
     * types.
     */
    public static int CustomeRa=-1;
    
    private SurfaceTexture mSurfaceTexture;
    
    /**
     * Texture name for the SurfaceTexture created when there is no visible view or when OpenGL ES
     * 2 is in use.
     */
    private static final int MAGIC_TEXTURE_ID = 10;
    private SurfaceView  mCaptureSurfaceView;
    private TextureView mTextureView;
    
    /**
     * Last requested capture size and rate, kept so surface changes and setCapture can restart
     * with the same values; -1 means not yet set.
     */
    public static class CaptureEntry {
        int width = -1;
        int height = -1;
        int frameRate = -1;
    }
    
    private int PIXEL_FORMAT = ImageFormat.NV21;
	PixelFormat pixelFormat = new PixelFormat();
    /**
     * Three buffers are queued so the camera can fill one while others are still being handled.
     */
    private final int numCaptureBuffers = 3;
    
    public RPCVideoCaptureAndroid(
            int in_id,
            long in_context,
            Camera in_camera,
            AndroidVideoCaptureDevice in_currentDevice,
            ICallService in_callService) {
        id = in_id;
        context = in_context;
        camera = in_camera;
        currentDevice = in_currentDevice;
        mCallService = in_callService;
    }
    
    /**
     * Held across StartCapture and the surface-change callbacks so two restarts never interleave.
     */
    private ReentrantLock captureLock = new ReentrantLock();
    /**
     * Guards isCaptureRunning and expectedFrameSize against the frame callback; it is reentrant,
     * so SetPreviewRotation can restart capture while holding it.
     */
    public ReentrantLock previewBufferLock = new ReentrantLock();
    private boolean isCaptureStarted = false;
    private boolean isCaptureRunning = false;
    private boolean isSurfaceReady = false;
    
    private int expectedFrameSize = 0;
    // True if this class owns the preview video buffers.
    private boolean ownsBuffers = false;
    /**
     * Gates only the local preview callback; frames still go to the call service when this is
     * false.
     */
    private boolean mNeedCapture = true; // add check flag
    /**
     * Gates forwarding of frames to mCallService.
     */
    private boolean isTransRemote = true;
    private ICallService mCallService;
    private AndroidVideoCaptureDevice currentDevice = null;
    private boolean mUseFilterRender = false;
    private SurfaceTexture vieSurfaceTexture = null;
    
    /**
     * Returns at once while capture is both running and started, so orientation is only changed
     * when the preview is stopped or not yet started.
     */
    public void SetPreviewRotation(int rotation) {
        ECLogger.v(TAG, "SetPreviewRotation:" + rotation);
        if (isCaptureRunning && isCaptureStarted) {
            ECLogger.v(TAG, "SetPreviewRotation: then return");
            return;
        }
        
        if (camera == null) {
            return;
        }
        
        previewBufferLock.lock();
        int width = 0;
        int height = 0;
        int frameRate = 0;
        // Saves the current size and rate so the preview can be restarted with them after the
        // orientation change.
        if (isCaptureRunning && mCaptureEntry != null) {
            width = mCaptureEntry.width;
            height = mCaptureEntry.height;
            frameRate = mCaptureEntry.frameRate;
        }
        int resultRotation = 0;
        
        if (currentDevice.frontCameraType == RPCVideoCaptureDeviceInfoAndroid.FrontFacingCameraType.Android23) {
            // this is a 2.3 or later front facing camera.
            // SetDisplayOrientation will flip the image horizontally
            // before doing the rotation.
            resultRotation = (360 - rotation) % 360; // compensate the mirror
            mRotation = resultRotation;

            if(android.os.Build.MODEL.trim().equalsIgnoreCase("Nexus 6P")){
                resultRotation = 270;
                ECLogger.e(TAG, "6p");
            }

            if (CustomeRa != -1) {
                resultRotation = CustomeRa;
                ECLogger.d(TAG, "SetPreviewRotation custom "+CustomeRa);
            }

        } else { // Back facing or 2.2 or previous front camera
            resultRotation = rotation;

            android.os.Build.BRAND.equalsIgnoreCase("rockchip");

            if(android.os.Build.BRAND.equalsIgnoreCase("lovekids")){
                mRotation = 0;
            }

            if(android.os.Build.BRAND.equalsIgnoreCase("Evolver")){
                mRotation = 0;
                resultRotation = 0;
            }


            // For back cameras the display uses rotation as given, while the rotation reported to
            // frame listeners is its mirror, e.g. 90 becomes 270.
            mRotation = (360 - rotation) % 360;

            if (CustomeRa != -1) {
                resultRotation = CustomeRa;
                ECLogger.d(TAG, "SetPreviewRotation custom2 "+CustomeRa);
            }
        }
        
        camera.setDisplayOrientation(resultRotation);

        ECLogger.d(TAG, "SetPreviewRotation after " + mRotation);
        ECLogger.d(TAG, "SetPreviewRotation after2 " + resultRotation);
        // Restart happens while previewBufferLock is still held; tryStartCapture relocks it, which
        // the reentrant lock allows.
        if (isCaptureRunning) {
            // Restart the capture
            StartCapture(width, height, frameRate);
        }
        previewBufferLock.unlock();
    }
    
    /**
     * Convenience form that always turns on the local preview callback.
     */
    private int StartCapture(int width, int height, int frameRate) {
        return StartCapture(width, height, frameRate, true);
    }
    
    public void initCaptureSurface(TextureView textureView) {
        this.mTextureView = textureView;
        initSurfaceHolder();
    }

    public void initCaptureSurface(SurfaceView surfaceView){
        this.mCaptureSurfaceView  = surfaceView;
        initSurfaceHolder();
    }

    /**
     * Unless filter rendering is on, re-runs initSurfaceHolder so a view given through
     * initCaptureSurface is picked up before the camera is bound; returns tryStartCapture's
     * result, 0 or -1.
     */
    public int StartCapture(int width, int height, int frameRate,boolean enable) {
        ECLogger.d(TAG, "StartCapture width " + width +
                " height " + height +" frame rate " + frameRate);
        if(!mUseFilterRender){
            initSurfaceHolder();
        }
        captureLock.lock();
        mNeedCapture = enable;
        isCaptureStarted = true;
        mCaptureEntry = new CaptureEntry();
        mCaptureEntry.width = width;
        mCaptureEntry.height = height;
        mCaptureEntry.frameRate = frameRate;
        int ret = tryStartCapture();
        captureLock.unlock();
        return ret;
    }

    /**
     * Ceiling division of expectedFrameSize; e.g. 10 split 3 ways gives per 3, remainder 1, so 4.
     */
    private int getSplitLength(int splitNum) {
        int per = expectedFrameSize / splitNum;
        int os = expectedFrameSize % splitNum;
        return os > 0 ? per + 1 : per;
    }

    /**
     * On a new or resized surface, stores the holder, stops any running preview and restarts it
     * with the last CaptureEntry; StopCapture clears isCaptureStarted, so it is set again before
     * restarting.
     */
    private final OnSurfaceHolderChangedCallback mCallback = new OnSurfaceHolderChangedCallback() {
        @Override
        public void onSurfaceHolderChanged(SurfaceHolder holder) {
            ECLogger.d(TAG, "onSurfaceHolderChanged");
            captureLock.lock();

            isSurfaceReady = true;
            mSurfaceHolder = holder;

            if (isCaptureRunning) {
                StopCapture();
            }
            if (mCaptureEntry != null) {
                isCaptureStarted = true;
                tryStartCapture();
            }
            captureLock.unlock();
        }
    };

    /**
     * Same restart sequence as mCallback, but for a texture view whose SurfaceTexture has become
     * available.
     */
    private ObservableTextureView.OnTextureChangeCallback mOnTextureChangeCallback = new ObservableTextureView.OnTextureChangeCallback() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture texture) {
            captureLock.lock();

            isSurfaceReady = true;
            mSurfaceTexture = texture;

            if (isCaptureRunning) {
                StopCapture();
            }
            if (mCaptureEntry != null) {
                isCaptureStarted = true;
                tryStartCapture();
            }
            captureLock.unlock();
        }
    };

    /**
     * Picks the preview target from whichever view was given: an ECCaptureView supplies its holder
     * and readiness, a plain SurfaceView gets this object as holder callback, a TextureView is
     * followed through its texture callback, and with no view an offscreen SurfaceTexture is made
     * so preview can run invisibly.
     */
    private void initSurfaceHolder() {

        if (mCaptureSurfaceView != null) {
            if (mCaptureSurfaceView instanceof ECCaptureView) {
                ECLogger.i(TAG, "initSurfaceHolder mCaptureSurfaceView instanceof ECCaptureView");
                ((ECCaptureView) mCaptureSurfaceView).setSurfaceChangeCallback(mCallback);
                mSurfaceHolder = ((ECCaptureView) mCaptureSurfaceView).getSurfaceHolder();
                isSurfaceReady = ((ECCaptureView) mCaptureSurfaceView).isSurfaceCreate();
            } else {
                ECLogger.i(TAG, "initSurfaceHolder mCaptureSurfaceView not instanceof ECCaptureView");
                mSurfaceHolder = mCaptureSurfaceView.getHolder();
                mSurfaceHolder.addCallback(this);

                boolean openGlV2 = ECOpenGlView.UseOpenGL2(mCaptureSurfaceView);
                // A non-null mSurfaceTexture takes priority in tryStartCapture, so with OpenGL ES
                // 2 the camera renders into this texture rather than the holder.
                if (openGlV2) {
                    // 添加共享纹理
                    mSurfaceTexture = new SurfaceTexture(MAGIC_TEXTURE_ID);
                }
            }
        } else {
            if (mTextureView != null) {
                ECLogger.i(TAG, "initSurfaceHolder mCaptureSurfaceView is null mTextureView isn't null");
                mSurfaceHolder = null;
                if (mTextureView instanceof ObservableTextureView) {
                    ((ObservableTextureView) mTextureView).setTextureChangeCallback(mOnTextureChangeCallback);
                }
            } else {
                ECLogger.i(TAG, "initSurfaceHolder mCaptureSurfaceView is null mTextureView is null");
                mSurfaceHolder = null;
                mSurfaceTexture = new SurfaceTexture(MAGIC_TEXTURE_ID);
            }
        }
    }

    private int sCount = 0;
    
    /**
     * Drops any frame arriving while capture is stopped or whose length differs from the buffer
     * size computed in tryStartCapture.
     */
    private void passCameraData(byte[] data, int size) {
        if (!isCaptureRunning || size != expectedFrameSize) {
            return;
        }
        if (mOnPreviewFrameCallback != null && mNeedCapture) {
            mOnPreviewFrameCallback.onPreviewFrame(data,
                    mCaptureEntry.width,
                    mCaptureEntry.height,
                    mRotation);
        }
        
        if (mCallService != null && isTransRemote) {
            try {
                int maxSplitSize = 1073741773;
                // Frames at or above this size are sent as full-frame-sized chunks plus a
                // remainder; each call carries the total size and a flag that is true for every
                // chunk except the last.
                if (size >= 1024 * 1024 * 2048 - 101) {
                    // Very large frames are handed over in several chunks
                    int count = size / maxSplitSize;
                    int toCopySize = count * maxSplitSize;
                    int lastCopySize = size - toCopySize;
                    for (int i = 0; i < count; i++) {
                        byte[] tmp = new byte[maxSplitSize];
                        System.arraycopy(data, i * maxSplitSize, tmp, 0, tmp.length);
                        mCallService.onProvideCameraFrame(tmp, size, context, true);
                    }
                    byte[] tmp = new byte[lastCopySize];
                    System.arraycopy(data, toCopySize, tmp, 0, tmp.length);
                    mCallService.onProvideCameraFrame(tmp, size, context, false);
                } else {
                    mCallService.onProvideCameraFrame(data, size, context, false);
                }
            } catch (RemoteException e) {
                ECLogger.e(TAG, "onPreviewFrame found an exception byte size is"
                        + expectedFrameSize);
                ECLogger.printErrStackTrace(TAG, e, "onPreviewFrame RemoteException :");
            }
        }
        
        // With setPreviewCallbackWithBuffer the camera only fills queued buffers, so each handled
        // buffer must be queued again or frames stop after the three initial buffers.
        if (ownsBuffers) {
            // Give the video buffer to the camera service again.
            if (camera != null) {
                camera.addCallbackBuffer(data);
            }
        }
    }
    
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if(data == null){
            return;
        }

        
        sCount ++;

        previewBufferLock.lock();
        // Clears the lowest bit of the first byte before passing the frame on, e.g. 0x37 becomes
        // 0x36.
        data[0] = (byte) (data[0] & 0xfe);
        passCameraData(data, data.length);

        previewBufferLock.unlock();
    }
    
    /**
     * After this the camera reference is gone, so tryStartCapture returns -1 and setCapture does
     * nothing until a new instance is made.
     */
    public void release() {
        ECLogger.d(TAG, "camera release begin");
        mCaptureSurfaceView = null;
        isTransRemote = true;
        if (camera != null) {
            camera.release();
            camera = null;
            ECLogger.d(TAG, "camera release end");
        }
        context = 0;
    }
    
    public void setUseFilterRender(boolean enable) {
        this.mUseFilterRender = enable;
    }
    
    // enable or disable capture~
    public void setCapture(boolean enable) {
        if (camera == null) return;
        ECLogger.i(TAG, "setCapture enable = " + enable);
        if (enable) {
            StartCapture(mCaptureEntry.width, mCaptureEntry.height, mCaptureEntry.frameRate);
        } else {
            StopCapture();
        }
    }
    
    public void setOnCameraPreviewFrameCallback(OnCameraPreviewFrameCallback callback) {
        mOnPreviewFrameCallback = callback;
    }
    
    /**
     * Returns -1 when there is no camera or no requested size, or when any camera call throws;
     * returns 0 once the preview has started.
     */
    private int tryStartCapture() {
        if (camera == null || mCaptureEntry == null) {
            ECLogger.e(TAG, "Camera not initialized %d" + id);
            return -1;
        }

        // Refreshes mSurfaceTexture from a TextureView that became available before any texture
        // callback was registered.
        setTextureViewAvailable();

        final int width = mCaptureEntry.width;
        final int height = mCaptureEntry.height;
        final int frameRate = mCaptureEntry.frameRate;

        ECLogger.d(TAG, "tryStartCapture width: " + width
                + ",height:" + height
                + ",frame rate:" + frameRate
                + ",isCaptureRunning:" + isCaptureRunning
                + ",isSurfaceReady:" + isSurfaceReady
                + ",isCaptureStarted:" + isCaptureStarted);
        try {
            // With filter rendering the camera draws into vieSurfaceTexture; otherwise a
            // SurfaceTexture wins over the SurfaceHolder.
            if (!mUseFilterRender) {
                if (mSurfaceTexture !=null) {
                    camera.setPreviewTexture(mSurfaceTexture);
                } else {
                    camera.setPreviewDisplay(mSurfaceHolder);
                }
            } else {
                camera.setPreviewTexture(vieSurfaceTexture);
            }

            CaptureCapabilityAndroid currentCapability =
                    new CaptureCapabilityAndroid();
            currentCapability.width = width;
            currentCapability.height = height;
            currentCapability.maxFPS = frameRate;
            PixelFormat.getPixelFormatInfo(PIXEL_FORMAT, pixelFormat);
            
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(currentCapability.width,
                    currentCapability.height);

            parameters.setPreviewFormat(PIXEL_FORMAT);
            parameters.setPreviewFrameRate(currentCapability.maxFPS);

            ECLogger.i(TAG, "set rotation:" + currentDevice.orientation);
            parameters.setRotation(currentDevice.orientation);
            parameters.set("orientation", "portrait");
            parameters.set("rotation", currentDevice.orientation);

            List<String> focusModes = parameters.getSupportedFocusModes();
            // Continuous video focus is only turned on for devices whose front camera type is
            // None, and only when the camera lists that mode.
            if (focusModes != null
                    && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {

                if(currentDevice.frontCameraType == RPCVideoCaptureDeviceInfoAndroid.FrontFacingCameraType.None){
                    parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
                    camera.cancelAutoFocus();
                }
                
            }

            camera.setParameters(parameters);

            // For NV21 the pixel info gives 12 bits per pixel, e.g. 640 x 480 x 12 / 8 = 460800
            // bytes per buffer.
            int bufSize = width
                    * height
                    * pixelFormat.bitsPerPixel / 8;
            byte[] buffer = null;
            for (int i = 0; i < numCaptureBuffers; i++) {
                buffer = new byte[bufSize];
                camera.addCallbackBuffer(buffer);
            }
            previewBufferLock.lock();
            expectedFrameSize = bufSize;
            ECLogger.i(TAG, "expectedFrameSize=" + bufSize);
            // Set before startPreview so frames arriving right after start pass the check in
            // passCameraData.
            isCaptureRunning = true;
            previewBufferLock.unlock();

            // The callback and buffer ownership are only set up without filter rendering;
            // otherwise expectedFrameSize is changed to 4 bytes per pixel.
            if(!mUseFilterRender) {
                camera.setPreviewCallbackWithBuffer(this);
                ownsBuffers = true;
            } else {
                expectedFrameSize = width * height * 4;
            }
            ECLogger.i(TAG, "camera.startPreview");
            camera.startPreview();
        } catch (Exception ex) {
            ECLogger.printErrStackTrace(TAG, ex, "Failed to start camera");
            return -1;
        }
        isCaptureRunning = true;
        return 0;
    }

    private void setTextureViewAvailable(){
        if(mTextureView != null && mTextureView.isAvailable()) {
            mSurfaceTexture = mTextureView.getSurfaceTexture();
        }
    }
    
    /**
     * Clears isCaptureRunning under the buffer lock first so an in-flight frame is discarded; a
     * null camera lands in the catch and returns -1 with isCaptureStarted unchanged.
     */
    public int StopCapture() {
        ECLogger.d(TAG, "StopCapture");
        try {
            previewBufferLock.lock();
            isCaptureRunning = false;
            previewBufferLock.unlock();
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
        } catch (Exception ex) {
            ECLogger.e(TAG, "Failed to stop camera");
            return -1;
        }
        
        isCaptureStarted = false;
        return 0;
    }

    public boolean isSurfaceReady() {
        return isSurfaceReady;
    }
    
    public void markSurfaceReady(){
        isSurfaceReady = true;
    }
    
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (mCallback != null) mCallback.onSurfaceHolderChanged(holder);
    }
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    
    }
    
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only marks the surface not ready; the preview itself is not stopped here.
        isSurfaceReady = false;
    }

    public void setIsTransRemote(boolean isTransRemote) {
        this.isTransRemote = isTransRemote;
    }

    public void setNeedCapture(boolean on) {
        mNeedCapture = on;
    }
    
    /**
     * Reverses the Y plane byte by byte, then walks the interleaved chroma pairs from the end
     * while keeping each pair's byte order; e.g. for 4 x 2 the pairs at 10-11 then 8-9 are copied.
     */
    public byte[] rotateYUV420Degree180( byte[] data, int imageWidth, int imageHeight ) {
        byte[] yuv = new byte[imageWidth * imageHeight * 3 / 2];
        int i = 0;
        int count = 0;
        for (i = imageWidth * imageHeight - 1; i >= 0; i--) {
            yuv[count] = data[i];
            count++;
        }
        for (i = imageWidth * imageHeight * 3 / 2 - 1; i >= imageWidth
                * imageHeight; i -= 2) {
            yuv[count++] = data[i - 1];
            yuv[count++] = data[i];
        }
        return yuv;
    }

    private OnCameraPreviewFrameCallback mOnPreviewFrameCallback;
    
    /**
     * Transposes the Y plane column by column and the chroma pairs likewise, then turns the result
     * 180 degrees; the output has width and height swapped but the same byte count.
     */
    private byte[] rotateYUV420Degree270( byte[] data, int imageWidth, int imageHeight )
    {
        byte [] yuv = new byte[imageWidth*imageHeight*3/2];
        int uvHeight = imageHeight >> 1;
        int nPos = imageWidth * imageHeight;
        // Transpose the Y luma
        int k = 0;
        for (int i = 0; i < imageWidth; i++) {
            for (int j = 0; j < imageHeight; j++) {
                yuv[k] = data[j * imageWidth + i];
                k++;
            }
        }
        // Transpose the interleaved U and V color components
        for (int i = 0; i < imageWidth; i += 2) {
            for (int j = 0; j < uvHeight; j++) {
                yuv[k] = data[nPos + j * imageWidth + i];
                yuv[k + 1] = data[nPos + j * imageWidth + i + 1];
                k += 2;
            }
        }
        // Turn the transposed frame by 180 degrees
        return rotateYUV420Degree180(yuv, imageWidth, imageHeight);
    }

    /**
     * Y is read each column from bottom row to top, giving a clockwise quarter turn; chroma pairs
     * are written backwards from the end of the output, starting at the rightmost pair column.
     */
    private byte[] rotateYUV420Degree90( byte[] data, int imageWidth, int imageHeight )
    {
        int uvHeight = imageHeight  >> 1; // uvHeight = height / 2
        byte[]  yuv= new byte[(imageWidth*imageHeight)*3/2];

        // Rotate the Y luma
        int k=0;
        for(int i=0;i<imageWidth;i++){
            for(int j=imageHeight-1;j>=0;j--){
                yuv[k]=data[j*imageWidth+i];
                k++;
            }
        }

        // Rotate the U and V color components
        k = imageWidth * imageHeight*3/2-1;
        int i = imageWidth-1;
        // Stops while i is above 0, so for even widths the column pair ending at index 1 is the
        // last one copied.
        for (;i>0;i-=2) {
            int nPos = imageWidth * imageHeight;
            for(int j=0;j<uvHeight;j++)
            {
                yuv[k]=data[nPos+j*imageWidth+i];
                k--;

                yuv[k]=data[nPos+j*imageWidth+i-1];
                k--;
            }
        }
        return yuv;
    }
}
