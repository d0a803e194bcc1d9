/*
 * Wraps a WebRTC-based native media layer (JMediaV3) to run one local camera pipeline, one
 * optional screen-share pipeline and a table of per-account render proxies. The constructor builds
 * the hardware video codec factories and the Java audio device, and hands them to native code. The
 * first startPreview lazily builds the camera capturer, the video and audio sources and tracks,
 * and registers the camera track natively. publishedScreen builds a parallel screen capturer,
 * source and track, and unpublishedScreen tears them down. Local and remote renderers are attached
 * through ProxyVideoSink instances that getSinkProxy creates on demand and stopPreview(true)
 * disposes all at once, apart from the local screen proxy of an active share.
 */
package com.yuntongxun.ecsdk.core.media;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.yuntongxun.ecsdk.EglBaseProvider;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import org.webrtc.EglBase;
import org.webrtc.SurfaceTextureHelper;
import com.yuntongxun.ecsdk.core.jni.JMediaV3;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.core.video.CameraCapturer;
import com.yuntongxun.ecsdk.core.video.CameraCapturerCompat;
import com.yuntongxun.ecsdk.core.video.ScreenCapturer;
import com.yuntongxun.ecsdk.core.video.VideoCapturerDelegate;
import com.yuntongxun.ecsdk.core.video.VideoDimensions;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.CompositeHelper;

import org.webrtc.AudioDecoderFactoryFactory;
import org.webrtc.AudioEncoderFactoryFactory;
import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.BuiltinAudioDecoderFactoryFactory;
import org.webrtc.BuiltinAudioEncoderFactoryFactory;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.MediaConstraints;
import org.webrtc.VendorNativeHandles;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

public class V3MediaImpl extends V3Media implements ScreenCapturer.Listener {

    private static final String TAG = ECLogger.getLogger(V3MediaImpl.class);
    private AudioSource mAudioSource;
    private VideoSource mScreenSource;
    private VideoTrack mScreenTrack;
    private AudioTrack mAudioTrack;
    private EglBaseProvider eglBase;
    private SurfaceTextureHelper surfaceTextureHelper; // camera
    private SurfaceTextureHelper mScreenSurfaceHelper; //screen
    private AudioDeviceModule mAudioDeviceModule;


    /**
     * Set by every constructor call, so getInstance returns the most recently built object, or
     * null before any construction.
     */
    private static V3MediaImpl INSTANCE;
    public static final String TAG_RENDER_ID_CURRENT = "com.yuntongxun.render.self";
    private Context mContext;
    /**
     * Keyed by the account plus a "_Screen" or "_Video" suffix from getSourceTypeDesc; entries are
     * added lazily by getSinkProxy and disposed by removeProxySink or stopPreview(true).
     */
    private Map<String, ProxyVideoSink> mRenderSinks = new ConcurrentHashMap<>();
    CameraCapturerCompat mCapturerCompat;
    VideoCapturerDelegate mVideoCapturerDelegate;
    private OnFrameListener mOnFrameListener;
    /**
     * Only read when initMediaEngine builds the capturer; initMediaEngine may flip it to the other
     * camera if the requested one is rejected.
     */
    private CameraCapturer.CameraSource mCameraSource = CameraCapturer.CameraSource.FRONT_CAMERA;
    private ScreenCapturer mScreenCapturer;
    private VideoCapturerDelegate mScreenCapturerDelegate;


    private boolean enableAudio = true;
    private boolean enableVideo = true;
    /**
     * True between a successful startPreview and the next stopPreview, whether or not that stop
     * releases resources.
     */
    private boolean isStartPreview = false;
    private boolean isPublishedScreen = false;
    private boolean useOpenSLES = true;

    private VideoSource mVideoSource;            // camera source
    private VideoTrack mVideoTrack;              // camera track


    @Override
    public synchronized void startPreview() {
        // Default request is 640x480, but on hardware-flagged devices startPreview(int, int)
        // ignores it and captures at 1920x1080.
        startPreview(640, 480);
    }

    @Override
    public synchronized void startPreview(int width, int height) {
        ECLogger.i(TAG, "startPreview isStartPreview: %b, surfaceTextureHelper: %s thread: %s",
                isStartPreview, surfaceTextureHelper, Thread.currentThread().getName());
        // Runs before the restart check because it is a no-op once mCapturerCompat exists; after
        // stopPreview(true) has cleared mCapturerCompat, this rebuilds the capturer, sources and
        // tracks.
        initMediaEngine();
        if (isStartPreview) {
            // Stops the running capture without releasing sources or sinks, so the same delegate
            // can be reinitialized and restarted below at the new size.
            stopPreview(false);
        }
        ECLogger.e(TAG, "startPreview width: %d height: %s  thread: %s" , width, height, Thread.currentThread().getName());
        // Ties capturer output to mVideoSource's observer on the camera SurfaceTextureHelper; both
        // exist only after initMediaEngine has run.
        mVideoCapturerDelegate.initialize(surfaceTextureHelper, YuntxApplicationContext.getContext(), mVideoSource.getCapturerObserver());
        // When VideoDimensions reports hardware mode, the requested size is discarded and capture
        // runs at 1920x1080 and 15 fps; otherwise it runs at the caller's size and 18 fps.
        if(VideoDimensions.isHardWare()){
            mVideoCapturerDelegate.startCapture(1920, 1080, 15);
        } else {
            mVideoCapturerDelegate.startCapture(width, height, 18);
        }
        isStartPreview = true;
    }




    @Override
    public void startPreview(CameraCapturer.CameraSource cameraSource, VideoDimensions.VideoRatio videoRatio) {
        // A null camera source keeps the previous choice; the new value only takes effect if
        // initMediaEngine still has to build the capturer.
        if (cameraSource != null) {
            this.mCameraSource = cameraSource;
        }
        int width = 640;
        int height = 480;

        // Any ratio other than HD_1080P or HD_720P falls back to 640x480; a null ratio throws
        // NullPointerException at the switch.
        switch (videoRatio) {
            case HD_1080P:
                width = 1920;
                height = 1080;
                break;
            case HD_720P:
                width = 1280;
                height = 720;
                break;
        }
        startPreview(width, height);
    }

    public V3MediaImpl(Context context, String appKey) {
        ECLogger.d(TAG, "V3MediaImpl init context %s , appKey %s ", context, appKey);
        // eglBase must be assigned before initHareWareCodecFactory, because the codec factories
        // read the EGL context through getEglBaseContext.
        eglBase = EglBaseProvider.instance(this);
        INSTANCE = this;
        this.mContext = context;
        initHareWareCodecFactory();
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Hardware echo cancellation and noise suppression are requested; every record and playback
     * error callback only logs and never stops or restarts audio.
     */
    private AudioDeviceModule createJavaAudioDevice() {
        if (!useOpenSLES) {
            ECLogger.w(TAG, "External OpenSLES ADM not implemented yet.");
        }
        return JavaAudioDeviceModule.builder(mContext).setUseHardwareAcousticEchoCanceler(true).setUseHardwareNoiseSuppressor(true).setAudioRecordErrorCallback(new JavaAudioDeviceModule.AudioRecordErrorCallback() {
            public void onWebRtcAudioRecordError(String errorMessage) {
                ECLogger.e(V3MediaImpl.this.getTag(), "onWebRtcAudioRecordError: " + errorMessage);
            }

            public void onWebRtcAudioRecordInitError(String errorMessage) {
                ECLogger.e(V3MediaImpl.this.getTag(), "onWebRtcAudioRecordInitError: " + errorMessage);
            }

            public void onWebRtcAudioRecordStartError(JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
                ECLogger.e(V3MediaImpl.this.getTag(), "onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
            }
        }).setAudioTrackErrorCallback(new JavaAudioDeviceModule.AudioTrackErrorCallback() {
            public void onWebRtcAudioTrackError(String errorMessage) {
                ECLogger.e(V3MediaImpl.this.getTag(), "onWebRtcAudioTrackError: " + errorMessage);
            }

            public void onWebRtcAudioTrackInitError(String errorMessage) {
                ECLogger.e(V3MediaImpl.this.getTag(), "onWebRtcAudioTrackInitError: " + errorMessage);
            }

            public void onWebRtcAudioTrackStartError(JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
                ECLogger.e(V3MediaImpl.this.getTag(), "onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
            }
        }).createAudioDeviceModule();
    }

    /**
     * getRealMetrics gives the full physical display size without subtracting system bars, which
     * is what publishedScreen scales from.
     */
    private DisplayMetrics getDisplayMetrics() {
        DisplayMetrics realMetrics = new DisplayMetrics();
        ((WindowManager) YuntxApplicationContext.getContext().getSystemService("window")).getDefaultDisplay().getRealMetrics(realMetrics);
        return realMetrics;
    }

    public static V3MediaImpl getInstance() {
        return INSTANCE;
    }

    private String getSourceTypeDesc(int sourceType) {
        // Only type 2 maps to "_Screen"; every other value, including unknown ones, maps to
        // "_Video".
        return sourceType == 2 ? "_Screen" : "_Video";
    }

    private void initMediaEngine() {
        ECLogger.d(TAG, "initMediaEngine .");
        // A non-null capturer is the marker that the engine is built; stopPreview(true) clears it
        // so the next start builds everything again.
        if (mCapturerCompat != null) {
            ECLogger.w(TAG, "initMediaEngine CapturerCompat not null.");
            return;
        }

        try {
            mCapturerCompat = new CameraCapturerCompat(YuntxApplicationContext.getContext(), mCameraSource);
        }catch (IllegalArgumentException iae){
            ECLogger.d(TAG, "not support " + mCameraSource);
            mCameraSource = mCameraSource == CameraCapturer.CameraSource.BACK_CAMERA ? CameraCapturer.CameraSource.FRONT_CAMERA : CameraCapturer.CameraSource.BACK_CAMERA;
            mCapturerCompat = new CameraCapturerCompat(YuntxApplicationContext.getContext(), mCameraSource);
        }
        mVideoCapturerDelegate = new VideoCapturerDelegate(mCapturerCompat.getVideoCapturer());
        surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", getEglBaseContext());
        mVideoSource = new VideoSource(JMediaV3.nativeCreateVideoSource(mVideoCapturerDelegate.isScreencast(), true));
        // The camera track feeds the local render proxy and is registered natively under the
        // camera index, so local preview and sending use the same frames.
        mVideoTrack = new VideoTrack(JMediaV3.nativeCreateVideoTrack("kVedioLabel", VendorNativeHandles.videoTrackSource(mVideoSource)));
        mVideoTrack.setEnabled(enableVideo);
        mVideoTrack.addSink(getSinkProxy(TAG_RENDER_ID_CURRENT, VideoSourceType.CAMERA.getIndex()));
        JMediaV3.nativeAddTrack(VendorNativeHandles.track(mVideoTrack), VideoSourceType.CAMERA.getIndex());
        mAudioSource = new AudioSource(JMediaV3.nativeCreateAudioSource(new MediaConstraints()));
        mAudioTrack = new AudioTrack(JMediaV3.nativeCreateAudioTrack("kAudioLable", VendorNativeHandles.audioSource(mAudioSource)));
        // The audio track starts muted whatever enableAudio holds; only a later setAudioMicEnabled
        // call turns it on.
        mAudioTrack.setEnabled(false);
        ECLogger.w(TAG, "initMediaEngine setup.");
    }


    public static boolean isNativeReady() {
        // Always returns true; no native state is checked.
        return true;
    }

    @Override
    public void addLocalRenderer(VideoSink renderer) {
        if (renderer == null) {
            ECLogger.e(TAG, "addRenderer fail , renderer nil.");
        } else {
            // Sourcetype 1 is not 2, so this resolves to the "_Video" proxy of the local render
            // id.
            ProxyVideoSink proxy = (ProxyVideoSink) getSinkProxy(TAG_RENDER_ID_CURRENT, 1);
            if (proxy != null) {
                ECLogger.d(TAG, "addRenderer %s ", TAG_RENDER_ID_CURRENT);
                proxy.addSink(renderer);
            }
        }
    }

    @Override
    public void addRemoteRenderer(String account, int sourceType, VideoSink renderer) {
        if (ECSDKUtils.isNullOrNil(account)) {
            ECLogger.e(TAG, "addRemoteRenderer fail , account nil.");
        } else if (renderer == null) {
            ECLogger.e(TAG, "addRemoteRenderer fail , renderer nil.");
        } else {
            // getSinkProxy creates the proxy if absent, so a renderer can be attached before any
            // frames for that account arrive.
            ProxyVideoSink proxy = (ProxyVideoSink) getSinkProxy(account, sourceType);
            if (proxy != null) {
                ECLogger.d(TAG, "addRemoteRenderer %s ", account);
                proxy.addSink(renderer);
            }
        }
    }

    /**
     * Does nothing when the audio manager is missing, and always returns 0 either way.
     */
    public int enableLoudSpeaker(boolean enabled) {
        AudioManager audioManager = YuntxPushCore.getAudioManager().mAudioManager;
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(enabled);
        }
        return 0;
    }

    public EglBase.Context getEglBaseContext() {
        return this.eglBase.getRootEglBase().getEglBaseContext();
    }

    public boolean getLoudSpeakerStatus() {
        return YuntxPushCore.getAudioManager().mAudioManager.isSpeakerphoneOn();
    }

    @Override
    public VideoSink getSinkProxy(String account, int sourceType) {
        if (ECSDKUtils.isNullOrNil(account)) {
            return null;
        }
        // The lookup key combines the account with the source suffix, so one account can hold a
        // camera proxy and a screen proxy side by side.
        String key = CompositeHelper.newBuilderWith(account).append(getSourceTypeDesc(sourceType)).toString();
        ProxyVideoSink proxy = this.mRenderSinks.get(key);
        if (proxy == null) {
            // The proxy captures the listener current at creation; setOnFrameListener later does
            // not update proxies already in the map.
            proxy = new ProxyVideoSink(mOnFrameListener);
            this.mRenderSinks.put(key, proxy);
            proxy.setAccount(key);
        }
        return proxy;
    }

    /**
     * Called from the constructor; the video factories share the root EGL context so encoders and
     * decoders can work on the same GL textures as capture and rendering.
     */
    @Override
    public void initHareWareCodecFactory() {
        DefaultVideoEncoderFactory videoEncoderFactory = new DefaultVideoEncoderFactory(getEglBaseContext(), true, true);
        DefaultVideoDecoderFactory videoDecoderFactory = new DefaultVideoDecoderFactory(getEglBaseContext());
        JMediaV3.nativeInitHareWareCodecFactory(videoEncoderFactory, videoDecoderFactory);
        // The audio device module is kept in a field so setSpeakerMute can reach it later; native
        // code receives only its pointer.
        mAudioDeviceModule = createJavaAudioDevice();
        AudioEncoderFactoryFactory encoderFactoryFactory = new BuiltinAudioEncoderFactoryFactory();
        AudioDecoderFactoryFactory decoderFactoryFactory = new BuiltinAudioDecoderFactoryFactory();
        JMediaV3.nativeInitAudioHareWareCodecFactory(mAudioDeviceModule.getNativeAudioDeviceModulePointer(), encoderFactoryFactory.createNativeAudioEncoderFactory(), decoderFactoryFactory.createNativeAudioDecoderFactory());

    }

    public boolean isAudioMicEnabled() {
        return this.enableAudio;
    }

    public boolean isCameraPreviewing() {
        return this.isStartPreview;
    }

    public boolean isFrontCamera() {
        // Reads the live capturer rather than mCameraSource, so it tracks switchCamera; false
        // before the engine is built.
        return mCapturerCompat == null ? false : mCapturerCompat.getCameraSource() == CameraCapturer.CameraSource.FRONT_CAMERA;
    }

    public boolean isLocalVideoEnabled() {
        return this.enableVideo;
    }

    @Override
    public boolean isScreenSharing() {
        return isPublishedScreen;
    }

    @Override
    public void onFirstFrameAvailable() {
        ECLogger.i(TAG, "onScreen onFirstFrameAvailable");
    }

    @Override
    public void onFrame(VideoFrame videoFrame) {

    }

    @Override
    public void onScreenCaptureError(String errorDescription) {
        // Only logs; isPublishedScreen stays true until unpublishedScreen runs.
        ECLogger.i(TAG, "onScreenCaptureError errorDescription:%s", errorDescription);
    }

    @Override
    public void publishedScreen(int screenCaptureIntentResult, Intent data) {
        ECLogger.i(TAG, "publishedScreen screenCaptureIntentResult:%d", Integer.valueOf(screenCaptureIntentResult));
        // Only one screen pipeline exists at a time, so an active share is fully torn down before
        // the new capturer and track replace the fields.
        if (isPublishedScreen) {
            unpublishedScreen();
        }
        mScreenCapturer = new ScreenCapturer(YuntxApplicationContext.getContext(), screenCaptureIntentResult, data, this);
        mScreenCapturerDelegate = new VideoCapturerDelegate(mScreenCapturer);
        mScreenSurfaceHelper = SurfaceTextureHelper.create("CaptureScreenThread", getEglBaseContext());
        mScreenSource = new VideoSource(JMediaV3.nativeCreateVideoSource(mScreenCapturerDelegate.isScreencast(), true));
        mScreenTrack = new VideoTrack(JMediaV3.nativeCreateVideoTrack("kScreenLabel", VendorNativeHandles.videoTrackSource(mScreenSource)));
        mScreenTrack.setEnabled(true);
        mScreenTrack.addSink(getSinkProxy(TAG_RENDER_ID_CURRENT, VideoSourceType.SCREEN.getIndex()));
        // The track is registered natively under the screen index before capture starts, so the
        // first captured frames already have a destination.
        JMediaV3.nativeAddTrack(VendorNativeHandles.track(mScreenTrack), VideoSourceType.SCREEN.getIndex());
        DisplayMetrics realMetrics = getDisplayMetrics();
        int screenWidth = realMetrics.widthPixels;
        int screenHeight = realMetrics.heightPixels;
        int width = 720;
        int height;
        // A square screen counts as portrait; a screen width of 0 would throw ArithmeticException
        // in the division below.
        if (screenWidth <= screenHeight) {
            // portrait: scale to 720 wide, capped at 1080 high, aligned to multiples of 8
            height = screenHeight * 720 / screenWidth;
            if (height > 1080) {
                // Example: 1080x2400 gives 2400*720/1080 = 1600, over 1080, so width becomes
                // 1080*1080/2400 = 486 and height 1080, and rounding down to 8 turns 486 into 480.
                width = screenWidth * 1080 / screenHeight;
                height = 1080;
            }
            width = width - width % 8;
            height = height - height % 8;
        } else {
            // Landscape always uses 1280x720, whatever the screen's own aspect ratio.
            width = 1280;
            height = 720;
        }
        mScreenCapturerDelegate.initialize(mScreenSurfaceHelper, YuntxApplicationContext.getContext(), mScreenSource.getCapturerObserver());
        // Screen capture runs at 10 fps, below the camera rates set in startPreview.
        mScreenCapturerDelegate.startCapture(width, height, 10);
        isPublishedScreen = true;
        ECLogger.i(TAG, "publishedScreen width:%d height:%d, screenWidth:%d, screenHeight:%d", Integer.valueOf(width), Integer.valueOf(height), Integer.valueOf(realMetrics.widthPixels), Integer.valueOf(realMetrics.heightPixels));
    }

    @Override
    public void removeLocalRenderer(VideoSink renderer) {
        if (renderer == null) {
            ECLogger.e(TAG, "removeLocalRenderer fail , renderer nil.");
            return;
        }

        // Uses the same "_Video" key that addLocalRenderer uses, so it finds the proxy that
        // renderer was added to.
        ProxyVideoSink proxy = (ProxyVideoSink) getSinkProxy(TAG_RENDER_ID_CURRENT, 1);
        if (proxy != null) {
            ECLogger.d(TAG, "removeLocalRenderer %s ", TAG_RENDER_ID_CURRENT);
            proxy.removeSink(renderer);
        }
    }

    public void removeProxySink(String account, int sourceType) {
        if (!ECSDKUtils.isNullOrNil(account)) {
            String key = CompositeHelper.newBuilderWith(account).append(getSourceTypeDesc(sourceType)).toString();
            // Removes and disposes the proxy; a later getSinkProxy for the same key builds a
            // fresh, empty proxy.
            ProxyVideoSink sinkProxy = this.mRenderSinks.remove(key);
            if (sinkProxy != null) {
                sinkProxy.dispose();
            }
        }
    }

    public void removeRemoteRenderer(String account, int sourceType, VideoSink renderer) {
        if (ECSDKUtils.isNullOrNil(account)) {
            ECLogger.e(TAG, "removeRemoteRenderer fail , account nil.");
        } else if (renderer == null) {
            ECLogger.e(TAG, "removeRemoteRenderer fail , renderer nil.");
        } else {
            // Even on removal this creates a proxy if none exists for the key.
            ProxyVideoSink proxy = (ProxyVideoSink) getSinkProxy(account, sourceType);
            if (proxy != null) {
                ECLogger.d(TAG, "removeRemoteRenderer %s ", account);
                proxy.removeSink(renderer);
            }
        }
    }

    @Override
    public void setAudioMicEnabled(boolean enable) {
        // The flag is stored even before a track exists; initMediaEngine does not read it when it
        // creates the audio track.
        this.enableAudio = enable;
        if (this.mAudioTrack != null) {
            this.mAudioTrack.setEnabled(enable);
        }
        ECLogger.d(TAG, "setAudioMicEnabled %b", Boolean.valueOf(enable));
    }

    @Override
    public void setLocalVideoEnabled(boolean enable) {
        this.enableVideo = enable;
        if (this.mVideoTrack != null) {
            // The camera track is created from enableVideo in initMediaEngine, so this call is
            // what turns a live track off or on.
            this.mVideoTrack.setEnabled(enable);
        }
        ECLogger.d(TAG, "setLocalVideoEnabled %b", Boolean.valueOf(this.enableVideo));
    }

    @Override
    public void setOnFrameListener(OnFrameListener listener) {
        ECLogger.d(TAG, "setOnCameraPreviewFrameCallback --" + listener);
        this.mOnFrameListener = listener;
    }

    public void setSpeakerMute(boolean mute) {
        if (this.mAudioDeviceModule != null) {
            // Affects playback only through the audio device module and is ignored before the
            // constructor has built it.
            this.mAudioDeviceModule.setSpeakerMute(mute);
        }
    }

    @Override
    public synchronized void stopPreview(boolean z) {
        ECLogger.i(TAG, "Stopping capture release:%b thread:%s.", Boolean.valueOf(z), Thread.currentThread().getName());
        if (mVideoCapturerDelegate != null) {
            try {
                // Stopping capture is always done first; with z false the method returns here,
                // keeping sources, tracks and sinks for a quick restart.
                mVideoCapturerDelegate.stopCapture();
                isStartPreview = false;
                if (!z) {
                    return;
                }
            } catch (InterruptedException e) {
                // An interrupted stop is rethrown unchecked, so the release steps below are
                // skipped and isStartPreview stays true.
                throw new RuntimeException(e);
            }
        }
        if (!z) {
            return;
        }
        ECLogger.d(TAG, "Closing audio source.");
        if (mAudioTrack != null) {
            mAudioTrack.dispose();
            mAudioTrack = null;
        }
        if (mAudioSource != null) {
            mAudioSource.dispose();
            mAudioSource = null;
        }
        // Clearing the capturer makes the next startPreview rebuild the whole pipeline through
        // initMediaEngine.
        if (mVideoCapturerDelegate != null) {
            mVideoCapturerDelegate.dispose();
            mVideoCapturerDelegate = null;
        }
        mCapturerCompat = null;
        ECLogger.d(TAG, "Closing video source.");
        if (mVideoTrack != null) {
            JMediaV3.nativeRemoveTrack(VendorNativeHandles.track(mVideoTrack), VideoSourceType.CAMERA.getIndex());
            mVideoTrack.dispose();
            mVideoTrack = null;
        }
        if (mVideoSource != null) {
            mVideoSource.dispose();
            mVideoSource = null;
        }
        ECLogger.d(TAG, "Closing surfaceTextureHelper:%s .", surfaceTextureHelper);
        if (surfaceTextureHelper != null) {
            surfaceTextureHelper.dispose();
            ECLogger.d(TAG, "Closing surfaceTextureHelper:%s done.", surfaceTextureHelper);
            surfaceTextureHelper = null;
        }

        if (mRenderSinks != null) {
            String screenKey = CompositeHelper.newBuilderWith(TAG_RENDER_ID_CURRENT).append(getSourceTypeDesc(VideoSourceType.SCREEN.getIndex())).toString();
            ProxyVideoSink screenProxy = isPublishedScreen ? mRenderSinks.remove(screenKey) : null;
            Iterator<Map.Entry<String, ProxyVideoSink>> it = mRenderSinks.entrySet().iterator();
            while (it.hasNext()) {
                // Disposes every render proxy except the local screen proxy of an active share,
                // so those renderers must be added again after a full release.
                it.next().getValue().dispose();
            }
            mRenderSinks.clear();
            if (screenProxy != null) {
                mRenderSinks.put(screenKey, screenProxy);
            }
        }

        ECLogger.d(TAG, "Stopping capture done.");
    }

    public void switchCamera() {
        if (mCapturerCompat != null) {
            // No-op before initMediaEngine has built the capturer.
            mCapturerCompat.switchCamera();
        }
    }

    @Override
    public void unpublishedScreen() {
        ECLogger.i(TAG, "unpublishedScreen");
        if (mScreenCapturerDelegate != null) {
            try {
                // The delegate is cleared only after a successful stop; if interrupted, the rest
                // of the teardown still runs.
                mScreenCapturerDelegate.stopCapture();
                mScreenCapturerDelegate.dispose();
                mScreenCapturerDelegate = null;
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (mScreenTrack != null) {
            // The native side drops the screen track first, before its source and surface helper
            // are disposed below.
            JMediaV3.nativeRemoveTrack(VendorNativeHandles.track(mScreenTrack), VideoSourceType.SCREEN.getIndex());
            mScreenTrack.dispose();
        }
        mScreenTrack = null;
        mScreenCapturer = null;
        isPublishedScreen = false;
        ECLogger.i(TAG, "Closing screen video source.");
        if (mScreenSource != null) {
            mScreenSource.dispose();
            mScreenSource = null;
        }
        if (mScreenSurfaceHelper != null) {
            mScreenSurfaceHelper.dispose();
            mScreenSurfaceHelper = null;
        }
    }





}
