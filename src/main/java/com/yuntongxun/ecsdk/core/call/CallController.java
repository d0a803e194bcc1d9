/*
 * Adapts the SDK's VoIP call and setup interfaces onto two remote service proxies: IVoIPService
 * handles call control and IVoIPSetupService handles device and media settings. Each
 * RemoteException is logged or printed and turned into a fallback return value. One shared
 * instance is built through getInstance; it registers a Binder callback stub with the call
 * service, which forwards service events, data reports and deferred results back to app listeners.
 * Asynchronous requests park their listener in CallBackMgr under the returned serial number, and
 * the stub pops and answers it later. Video output is tracked in two maps, renderers and views,
 * under shared keys, and video features work only once setSurfaceCapture has supplied a
 * VideoCaptureController. destroy empties the maps, unregisters the callback and drops the shared
 * instance.
 */
package com.yuntongxun.ecsdk.core.call;

import android.app.Activity;
import android.app.PendingIntent;
import android.graphics.Rect;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.yuntongxun.ecsdk.CallStatisticsInfo;
import com.yuntongxun.ecsdk.CameraInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECDeviceType;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;
import com.yuntongxun.ecsdk.NetworkStatistic;
import com.yuntongxun.ecsdk.V3Media;
import com.yuntongxun.ecsdk.VoIPCallUserInfo;
import com.yuntongxun.ecsdk.core.IVoipBridge;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.ThirdPluginDataCache;
import com.yuntongxun.ecsdk.core.VideoCaptureController;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import org.webrtc.EglBase;
import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.ecsdk.core.jni.IVoIPNative;
import com.yuntongxun.ecsdk.core.model.CallBackMgr;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.ecsdk.core.platformtools.YuntxApplicationContext;
import com.yuntongxun.ecsdk.core.service.IVoIPService;
import com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback;
import com.yuntongxun.ecsdk.core.service.IVoIPSetupService;
import com.yuntongxun.ecsdk.core.setup.AndroidDeviceIdFactory;
import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.core.video.IRender;
import com.yuntongxun.ecsdk.core.video.OnCameraPreviewFrameCallback;
import com.yuntongxun.ecsdk.core.video.OnSurfaceHolderChangedCallback;
import com.yuntongxun.ecsdk.core.video.RPCVideoCaptureAndroid;
import com.yuntongxun.ecsdk.core.video.SurfaceRenderer;
import com.yuntongxun.ecsdk.core.voip.AudioDeviceAndroid;
import com.yuntongxun.ecsdk.pcloud.AudioDataProxy;
import com.yuntongxun.ecsdk.pcloud.ILZYun;
import com.yuntongxun.ecsdk.voip.video.ECCaptureView;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlRender;
import com.yuntongxun.ecsdk.voip.video.ECOpenGlView;
import com.yuntongxun.ecsdk.voip.video.ICapture;

import java.util.HashMap;

import org.webrtc.Camera1Capturer;
import org.webrtc.Camera2Capturer;
import org.webrtc.VendorCameraCapturers;
import org.webrtc.DefaultVideoDecoderFactory;
import org.webrtc.DefaultVideoEncoderFactory;
import org.webrtc.VideoFrame;

/**
 * CLass for Call Opreation
 */
public class CallController implements ECVoIPCallManager, ECVoIPSetupManager,
        OnCameraPreviewFrameCallback , SurfaceRenderer.OnViewHolderListener{
    /**
     * Key for the local preview renderer in mRenders and its view in mRenderViews; onPreviewFrame
     * and setPreviewFrameCallback look the renderer up by this key.
     */
    private static final String RENDER_SELF = "com.yuntongxun.glRender_self";
    private static final String TAG = ECLogger.getLogger(CallController.class);

    /**
     * Set through setBridge; the three-party member video request and cancel methods hand their
     * normalized values to it and do nothing while it is null.
     */
    protected IVoipBridge bridge;
    /**
     * Call-control proxy; the constructor rejects null and registers mServiceCallback on it.
     * destroy sets it to null only when unregistering the callback did not throw a
     * RemoteException.
     */
    private IVoIPService mCallService;
    private IVoIPSetupService mCallSetupService;
    private OnVoIPListener mCallListener;
    /**
     * Shared instance created by getInstance, replaced by injectMockController and cleared by
     * destroy.
     */
    private static CallController sInstance = null;
    /**
     * Last remote view passed in; makeCall binds it to the callee before dialing, and
     * enableVideoView tells the setup service whether it is set.
     */
    private SurfaceView mRemoteView;
    private SurfaceView mRemoteShareView;
    private TextureView mTextureView;
    /**
     * Local capture surface handed to the VideoCaptureController in initCaptureSurface;
     * setPreviewView leaves it unchanged when the preview is an ECOpenGlView.
     */
    private SurfaceView mCaptureSurface;
    /**
     * Video support hinges on this being non-null (see isSupportVideo); only setSurfaceCapture
     * sets it.
     */
    private VideoCaptureController mViewCapture;
    /**
     * Renderers keyed by remote user, call id, RENDER_SELF or "remoterShare"; the same keys index
     * mRenderViews, and resetSurfaceRender relies on that pairing to reattach a renderer to its
     * view.
     */
    private HashMap<String, IRender> mRenders;
    private HashMap<String, SurfaceView> mRenderViews;
    private OnCallProcessDataListener mCallProcessDataListener;
    public AudioDataProxy audioDataProxy;
    private OnFrameChangeListener mOnFrameChangeListener;
    private OnMultiFrameChangeListener mMultiFrameChangeListener;// 多路
    private OnPauseCallListener onPauseCallListener;
    private OnResumeCallListener onResumeCallListener;
    /**
     * Holds only the "rotation" entry written by putValue; destroy sets the map to null, after
     * which putValue ignores writes and getRotation returns 0.
     */
    private HashMap<String,Integer> map = new HashMap<String,Integer>();

    private boolean mHolderReady = false;
    private OnMediaDataCallBackListener callBackListener;
    /**
     * Lowered while setGlDisplayWindow rewires the views and raised again afterwards;
     * onPreviewFrame drops every frame while it is false.
     */
    private boolean isGlSurfaceReady = true;
    private boolean isShowRemote = true;
    /**
     * Written by controlRemoteVideoEnable and reset to true by destroy; when false, onPreviewFrame
     * returns before any listener or renderer sees the frame.
     */
    private boolean isShowSelf = true;

    /**
     * Created in the constructor. It stays null if V3Media.create throws or the constructor
     * returned early on a RemoteException, and the loudspeaker methods then fall back to the setup
     * service.
     */
    private V3Media mediaEngine;

    /**
     * Registered with the call service in the constructor and unregistered in destroy; each method
     * forwards only to the listener field set at that moment, so events arriving while it is null
     * are dropped.
     */
    private final IVoIPServiceCallback mServiceCallback = new CallController$1(this);

    private void handleReceThirdMessage(String content, int type) {
    }

    /**
     * When a SurfaceRenderer's surface is created again, resetSurfaceRender reattaches it to the
     * view stored under its render key, passing this same callback so that later recreations come
     * back here too.
     */
    public final OnSurfaceHolderChangedCallback mCallback =
            new OnSurfaceHolderChangedCallback() {
        @Override
        public void onSurfaceCreate(IRender iRender) {
            if(iRender instanceof SurfaceRenderer){
                resetSurfaceRender(((SurfaceRenderer)iRender).getRenderKey());
            }
        }

        @Override
        public void onSurfaceDestroy(IRender iRender) {
        }

        /** A renderer's holder came (or went, null): the ready flag that onDrawBitmap reads. */
        @Override
        public void onSurfaceHolderChanged(SurfaceHolder holder) {
            new CallController$2(CallController.this).onSurfaceHolderChanged(holder);
        }
    };

    /**
     * @param mCallService       callService
     * @param mCallSetupService  callSetupService
     */
    public CallController(IVoIPService mCallService,
                          IVoIPSetupService mCallSetupService) {
        // The IllegalArgumentException thrown for a null service is not a RemoteException, so it
        // leaves the constructor to the caller. A RemoteException from setCallback returns early,
        // with the maps already created but mCallSetupService and mediaEngine still null.
        try {
            this.mCallService = mCallService;
            mRenders = new HashMap<String, IRender>();
            mRenderViews = new HashMap<String, SurfaceView>();
            if (mCallService != null) {
                mCallService.setCallback(mServiceCallback);
            }  else {
                throw new IllegalArgumentException("IVoIPService null");
            }
            this.mCallSetupService = mCallSetupService;

        } catch (RemoteException e) {
            e.printStackTrace();
            return;
        }

        // The media engine is created in its own try so that a failure is only printed and the
        // controller keeps working through the two services alone.
        try {
            ECLogger.d(TAG, "CallController constructed");
            mediaEngine = V3Media.create(YuntxApplicationContext.getContext(), "RL_Media_V3");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; once it exists, the
     * arguments of later calls are ignored until destroy clears sInstance.
     */
    public static synchronized CallController getInstance(
            IVoIPService mCallService, IVoIPSetupService mCallSetupService) {
        if (sInstance == null) {
            sInstance = new CallController(mCallService, mCallSetupService);
        }
        return sInstance;
    }

    /**
     * for mock test
     */
    static public void injectMockController(CallController mockController) {
        sInstance = mockController;
    }

    /**
     * Tears down in order. The renderer and view maps are emptied without calling delete on the
     * renderers, and the service callback is unregistered. The rotation map is dropped and the
     * show flags return to true. Listeners and the setup service are then released, and the shared
     * instance is cleared so the next getInstance builds a fresh controller.
     */
    public void destroy() {
        delAllCaptureRender();
        delAllCaptureView();
        if (mCallService != null) {
            try {
                mCallService.unregisterCallback(mServiceCallback);
                mCallService = null;
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        if (map != null) {
            map.clear();
            map = null;
        }
        isShowSelf = true;
        isShowRemote = true;
        mCallListener = null;
        mCallProcessDataListener = null;
        mCallSetupService = null;
        mRemoteView = null;
        sInstance = null;
    }

    /**
     * Returns the service's current remote user, or null when the call throws; setInnerRemoteView
     * skips binding when the result is null or empty.
     */
    private String getCallRemoter() {
        try {
            return mCallService.getRemoteUser();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getCallRemoter");
        }
        return null;
    }

    /**
     * Takes the device type from the piece after the first "@": "1001@2" splits into ["1001","2"]
     * and 2 goes to AndroidDeviceIdFactory.getDeviceType. An empty account, an account without
     * "@", or "1001@" (whose trailing empty piece split drops) yields null. The piece used must be
     * a decimal integer for parseInt.
     */
    private ECDeviceType getDeviceTypeByAccount(String account) {
        if (TextUtils.isEmpty(account)) {
            return null;
        }
        if (account.contains("@")) {
            String[] split = account.split("@");
            if (split.length > 1) {
                return AndroidDeviceIdFactory.getDeviceType(Integer.parseInt(split[1]));
            }
        }
        return null;
    }

    private String parseAccount(String remoter) {
        if (!TextUtils.isEmpty(remoter)
                && remoter.contains("@")) {
            String[] split = remoter.split("@");
            if (split.length > 1) {
                return split[0];
            }
        }
        return remoter;
    }

    /**
     * Pushes the current capture surfaces into the VideoCaptureController first. It then tells the
     * setup service whether a remote view exists and whether that view renders through OpenGL2.
     * Returns the service's answer, or null on RemoteException.
     */
    private String enableVideoView() {
        initCaptureSurface();
        try {
            return mCallSetupService.enableVideoView(mRemoteView != null,
                    ECOpenGlView.UseOpenGL2(mRemoteView));
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setVideoView");
        }
        return null;
    }

    /**
     * Picks how the capture surface reaches the VideoCaptureController. An ECOpenGlView is passed
     * alone, and this controller becomes its preview frame callback. Otherwise both
     * mCaptureSurface and mTextureView are passed, and whichever of them is an ICapture (the
     * surface is checked first) receives this controller as its setup service. The preview frame
     * callback is re-evaluated in every case.
     */
    private void initCaptureSurface() {
        if (isSupportVideo()) {
            View view = mCaptureSurface;
            if (view instanceof ECOpenGlView) {
                mViewCapture.setCaptureSurface(mCaptureSurface, null);
                mViewCapture.setOnCameraPreviewFrameCallback(this);
            } else {
                if (view instanceof ICapture
                        || mTextureView instanceof ICapture) {
                    ICapture capture = view instanceof ICapture
                            ? (ICapture) view : (ICapture) mTextureView;
                    capture.setCallSetupService(this);
                    mViewCapture.setCaptureSurface(mCaptureSurface, mTextureView);
                } else {
                    mViewCapture.setCaptureSurface(mCaptureSurface, mTextureView);
                }
            }
        }
        setPreviewFrameCallback();
    }

    /**
     * Registers an OpenGL2 view's renderer under a call id so frames for that id can find it.
     * Empty ids, null views, non-OpenGL2 views and views without a renderer are ignored, and the
     * view itself is not put in mRenderViews.
     */
    public void insertLocalView(String callid, ECOpenGlView localView) {
        if (!TextUtils.isEmpty(callid) && localView != null) {
            if (ECOpenGlView.UseOpenGL2(localView)) {
                ECOpenGlRender render = localView.getRenderer();
                if (render != null) {
                    mRenders.put(callid, render);
                }
            }
        }
    }

    /**
     * 设置本地预览
     *
     * @param preview window
     */
    private void setPreviewView(SurfaceView preview) {
        // An ECOpenGlView preview goes to the RENDER_SELF entries, and the method returns before
        // touching mCaptureSurface, so an earlier capture surface stays in place. The view is
        // stored even when it has no renderer. Any other preview, null included, replaces
        // mCaptureSurface.
        if (preview != null && preview instanceof ECOpenGlView) {
            ECOpenGlRender render = ((ECOpenGlView) preview).getRenderer();
            if (render != null) {
                mRenders.put(RENDER_SELF, render);
            }
            mRenderViews.put(RENDER_SELF, preview);
            return;
        }
        this.mCaptureSurface = preview;
    }

    /**
     * 设置远端播放video View
     *
     * @param remoteView window
     */
    private void setInnerRemoteView(SurfaceView remoteView) {
        ECLogger.d(TAG, "setInnerRemoteView--");
        // The view is stored before the remote-user lookup so that makeCall can still bind it to
        // the callee when no remote user is known yet.
        this.mRemoteView = remoteView;
        String user = getCallRemoter();
        ECLogger.d(TAG, "setInnerRemoteView user %s ", user);
        if (!ECSDKUtils.isNullOrNil(user)) {
            setDisplayView(user, remoteView);
        }
    }

    /**
     * 设置远端流辅流播放video View
     *
     * @param remoterShareView window
     */
    private void setRemoteShareView(SurfaceView remoterShareView) {
        ECLogger.d(TAG, "setRemoteShareView--");
        // Always bound under the fixed key "remoterShare", so a new share view replaces the
        // previous one in both maps.
        this.mRemoteShareView = remoterShareView;

        String remoterShare = "remoterShare";
        ECLogger.d(TAG, "setInnerRemoteView remoterShare %s ", remoterShare);
        if (!ECSDKUtils.isNullOrNil(remoterShare)) {
            setDisplayView(remoterShare, remoterShareView);
        }
    }

    @Override
    public String makeCall(CallType callType, String called) {
        return makeCall(callType, called, "");
    }

    /**
     * Shortens long conference ids to a fixed slice. A 32-character id yields characters 14 to 29
     * (16 characters), a 25-character id yields 14 to 21 (8 characters), and an id under 22
     * characters is returned as is. Callers cache the full id in ThirdPluginDataCache under the
     * shortened one.
     */
    private String formatConferenceId(String conferenceId) {
        if (conferenceId.length() >= 30)
            return conferenceId.substring(14, 30);
        if (conferenceId.length() >= 22)
            return conferenceId.substring(14, 22);
        return conferenceId;
    }

    @Override
    public void sendCmdToRest(int cmdType, String method, String body,
                              OnSendCmdListener listener) {
        // A null or empty method answers 170002 before the service is called. Otherwise the
        // listener is always told the immediate return value at the end, and when registration
        // succeeded it can also receive a later onResult through onServiceCallback. A
        // RemoteException becomes 170013.
        int ret = 0;
        if (ECSDKUtils.isNullOrNil(method)) {
            ECLogger.e(TAG, "sendCmdToRest fail [param null ]");
            if (listener != null) {
                listener.onResult(ECSDKUtils
                        .buildError(170002));
            }
            return;
        }
        try {
            RetValueSerialNumber s = RetValueSerialNumber.from(mCallSetupService.sendCmdToRest(cmdType, method, body));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry("", listener));
            }
            ret = s.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on sendCmdToRest");
            ret = 170013;
        }
        if (listener != null) {
            listener.onResult(ECSDKUtils.buildError(ret));
        }
    }

    @Override
    public String makeCall(CallType callType, String called, String userData) {

        // The failure event is prepared up front with code 170002 so that every failing path
        // below, a RemoteException included, can report through onCallEvents.
        VoIPCall call = VoIPCall.createCall(callType, called, "",
                170002);
        if (callType != null && !ECSDKUtils.isNullOrNil(called)) {
            // Voice calls always proceed; a video call proceeds only when a VideoCaptureController
            // is set, otherwise the prepared failure code becomes 171005.
            if (callType != CallType.VIDEO || isSupportVideo()) {
                try {
                    // Binding the stored remote view under the callee's account before dialing
                    // lets remote frames find a renderer keyed by that account.
                    if (mRemoteView != null) {
                        setDisplayView(called, mRemoteView);
                    }
                    // On success the service's call id is returned and no event is fired here;
                    // every other path falls through to report the prepared failure and return
                    // null.
                    return mCallService.makeCall(callType.name(), called, userData);

                } catch (RemoteException e) {
                    ECLogger.printErrStackTrace(TAG, e, "get RemoteException");
                }
            } else {
                call = VoIPCall.createCall(callType, called, "",
                        171005);
                ECLogger.e(TAG, "make call fail , not support %s", callType);
            }
        }
        ECLogger.e(TAG, "make call fail called %s callType %s ", called, callType);
        if (mCallListener != null) {
            mCallListener.onCallEvents(call);
        }
        return null;
    }

    /**
     * Rejects a null entity or an empty called number with 170002, passing along whatever caller
     * and called are known. When the service accepts, the listener is stored in CallBackMgr with
     * the entity and nothing is reported now, because onServiceCallback answers later. A rejected
     * request reports its return value at once, and a RemoteException reports 170013.
     */
    @Override
    public void makeCallBack(CallBackEntity callBackEntity,
                             OnMakeCallBackListener listener) {
        if (callBackEntity == null) {
            ECLogger.e(TAG, "make call back fail [callBackEntity null ]");
            if (listener != null) {
                listener.onMakeCallback(ECSDKUtils.buildError(170002), null, null);
            }
            return;
        }
        if (ECSDKUtils.isNullOrNil(callBackEntity.called)) {
            ECLogger.e(TAG, "make call back fail [called %s ]", callBackEntity.called);
            if (listener != null) {
                listener.onMakeCallback(
                        ECSDKUtils.buildError(170002), callBackEntity.caller, callBackEntity.called);
            }
            return;
        }
        int ret = 0;
        try {
            RetValueSerialNumber s = RetValueSerialNumber.from(
                    mCallService.makeCallBack(InnerCallBackEntity.init(callBackEntity)));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry(callBackEntity,
                                listener));
                return;
            } else {
                ret = s.getRetvalue();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on makeCallBack");
            ret = 170013;
        }
        if (listener != null) {
            listener.onMakeCallback(ECSDKUtils.buildError(ret), callBackEntity.caller, callBackEntity.called);
        }
    }

    @Override
    public void releaseCall(String callid) {
        try {
            mCallService.releaseCall(callid);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on releaseCall");
        }
    }

    @Override
    public void rejectCall(String callid, int reason) {
        try {
            mCallService.rejectCall(callid, reason);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on rejectCall");
        }
    }

    @Override
    public void acceptCall(String callId) {
        try {
            mCallService.acceptCall(callId);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on acceptCall");
        }
    }

    @Override
    public int acceptCallForResult(String callId) {
        return -1;
    }

    @Override
    public void sendDTMF(String callId, char cDTMFTone) {
        try {
            mCallService.sendDTMF(callId, cDTMFTone);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on sendDTMF");
        }
    }

    @Override
    public void changeDestRect(String callId, Rect rc) {
        try {
            mCallService.changeDestRect(callId, rc);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on changeDestRect");
        }
    }

    /**
     * Single listener slot: a new listener replaces the old one, and null silences call events,
     * ASR results and video state callbacks coming from mServiceCallback.
     */
    @Override
    public void setOnVoIPCallListener(OnVoIPListener callback) {
        this.mCallListener = callback;
    }

    /**
     * Both WebRTC codec factories share the media engine's EGL context, so mediaEngine must be
     * non-null when this runs.
     */
    @Override
    public void initHareWareCodecFactory() {
        IVoIPNative.initHareWareCodecFactory(new DefaultVideoEncoderFactory(getEglBaseContext(),true,true),
                new DefaultVideoDecoderFactory(getEglBaseContext()));
    }


    /**
     * The listener is stored before the service call and kept even if the call throws, so
     * onCallDataReport events reach it whenever the service sends them.
     */
    @Override
    public void setProcessDataEnabled(String callId, boolean bEncode,
                                      boolean bLocal, OnCallProcessDataListener callback) {
        this.mCallProcessDataListener = callback;
        try {
            mCallService.setProcessDataEnabled(callId, bEncode, bLocal);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setProcessDataEnabled");
        }
    }

    /**
     * Dereferences mediaEngine directly, so it requires the constructor to have created the
     * engine.
     */
    public EglBase.Context getEglBaseContext() {
        return mediaEngine.getEglBaseContext();
    }

    /**
     * Besides storing the proxy, sets the static AudioDeviceAndroid.isSetProxy flag; the flag is
     * process-wide and nothing in this class resets it, destroy included.
     */
    @Override
    public void setAudioDataProxy(AudioDataProxy audioDataProxy) {
        this.audioDataProxy = audioDataProxy;
        AudioDeviceAndroid.isSetProxy = true;
    }

    /**
     * Delegates with skipCaptureParams false and a zoom of 1.0.
     */
    @Override
    public void selectCamera(int cameraIndex, int capabilityIndex,
                             int fps, Rotate rotate, boolean force) {
        ECLogger.d(TAG, "VoIPSetupManager selectCamera1");
        selectCamera(cameraIndex, capabilityIndex, fps,
                rotate, force, false, 1.0F);
    }

    @Override
    public void selectCamera(int cameraIndex, int capabilityIndex,
                             int fps, Rotate rotate, boolean force, float zoom) {
        ECLogger.d(TAG, "VoIPSetupManager selectCamera2");
        selectCamera(cameraIndex, capabilityIndex, fps,
                rotate, force, false, zoom);
    }

    /**
     * Returns at once when video is unsupported and treats a null rotation as ROTATE_AUTO. It then
     * applies settings in a fixed order: capture parameters on an ECCaptureView surface (unless
     * skipCaptureParams is set), then the controller's surface-ready signal, then the setup
     * service with the rotation's name. A null setup service only logs a warning.
     */
    public void selectCamera(int cameraIndex, int capabilityIndex,
                             int fps, Rotate rotate, boolean force,
                             boolean skipCaptureParams, float zoom) {

        if (!isSupportVideo()) {
            ECLogger.e(TAG, "selectCamera fail, not support video");
            return;
        }
        if (rotate == null) {
            rotate = Rotate.ROTATE_AUTO;
        }
        try {
            if (!skipCaptureParams && mCaptureSurface instanceof ECCaptureView) {
                ECLogger.d(TAG, "selectCamera setCaptureParams fps " + fps);
                ((ECCaptureView) mCaptureSurface).setCaptureParams(cameraIndex,
                        capabilityIndex, fps, rotate);
            }
            if (mViewCapture != null) {
                mViewCapture.setSurfaceReady();
            }
            ECLogger.d(TAG, "VoIPSetupManager selectCamera3");
            if (mCallSetupService != null) {
                mCallSetupService.selectCamera(cameraIndex, capabilityIndex,
                        fps, rotate.name(), force, zoom);
            } else {
                ECLogger.w(TAG, "selectCamera mCallSetupService is null");
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on selectCamera");
        }
    }

    /**
     * Writes isShowSelf, the flag that gates local preview frames in onPreviewFrame; when video is
     * supported, the same value goes to the capture controller's setTransRemote.
     */
    @Override
    public void controlRemoteVideoEnable(boolean enable) {
        isShowSelf = enable;
        if (isSupportVideo() && mViewCapture != null) {
            mViewCapture.setTransRemote(isShowSelf);
        }
    }

    @Override
    public void setSrtpEnable(int enable, int enableType) {
        try {
            mCallSetupService.setSrtpEnable(enable, enableType);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setSrtpEnable");
        }
    }

    /**
     * Returns the service's result, or -1 without logging when the call throws.
     */
    @Override
    public int setLocalShareDevice(String device, boolean enable) {
        try {
            return mCallService.setLocalShareDevice(device, enable);
        } catch (RemoteException e) {
            return -1;
        }
    }

    @Override
    public int setLocalCamera(String cameraId, boolean enable) {
        try {
            return mCallService.setLocalCamera(cameraId, enable);
        } catch (RemoteException e) {
            return -1;
        }
    }

    /**
     * Falls back to -9, as setMagicSound does, where most int methods here fall back to -1.
     */
    @Override
    public int setCodecRed(boolean red) {
        try {
            return mCallService.setCodecRed(red);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setCodecRed");
        }
        return -9;
    }

    @Override
    public int setRequestKeyFrameMode(int requestKeyFrameMode) {
        try {
            return mCallService.setRequestKeyFrameMode(requestKeyFrameMode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public void setScreenCaptureListener(OnCustomScreenShareListener listener) {
        if (mViewCapture != null)
            mViewCapture.setScreenCaptureListener(listener);
    }

    /**
     * Writes a static field, so the rotation is shared process-wide rather than held per
     * controller.
     */
    @Override
    public void setPreviewRotation(int rotate) {
        RPCVideoCaptureAndroid.CustomeRa = rotate;
    }

    /**
     * Video support means only that setSurfaceCapture has supplied a VideoCaptureController; most
     * view and camera methods return early when this is false. Each call also logs the result.
     */
    public boolean isSupportVideo() {
        boolean isSupport = mViewCapture != null;
        ECLogger.d(TAG, " isSupport video %b ", isSupport);
        return isSupport;
    }

    @Override
    public void setScreenCaptureActivity(Activity activity) {
        if (mViewCapture != null) {
            ECLogger.d(TAG, "setScreenCaptureActivity");
            mViewCapture.setScreenCaptureActivity(activity);
        }
    }

    /**
     * Does not check isSupportVideo, so mViewCapture must already be set.
     */
    @Override
    public void setVideoFilterEnable(boolean enableVideoFilter) {
        mViewCapture.setVideoFilterEnable(enableVideoFilter);
    }

    @Override
    public void stopIncomingMedia() {
        try {
            mCallSetupService.stopIncomingMedia();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on stopIncomingMedia");
        }
    }

    @Override
    public void setNeedCapture(boolean isNeedCapture) {
        if (isSupportVideo()) {
            mViewCapture.setNeedCapture(isNeedCapture);
        }
    }

    @Override
    public void setCapture(boolean isCapturing) {
        if (mViewCapture != null) {
            mViewCapture.setCapture(isCapturing);
        }
    }

    /**
     * Registers this controller for raw preview frames only when the RENDER_SELF renderer is an
     * ECOpenGlRender; with no self renderer it just logs. It runs at the end of every
     * initCaptureSurface.
     */
    public void setPreviewFrameCallback() {
        IRender iRender = mRenders.get(RENDER_SELF);
        if (iRender == null) {
            ECLogger.d(TAG, "onPreviewFrame error , iRender null by %s",
                    RENDER_SELF);
            return;
        }
        if (iRender instanceof ECOpenGlRender) {
            mViewCapture.setOnCameraPreviewFrameCallback(this);
        }
    }

    /**
     * Sends each raw local preview frame to exactly one consumer, in priority order. First is the
     * single-stream frame listener, then the multi-stream listener (both get a null account), then
     * the RENDER_SELF OpenGL renderer, which receives the byte length as its size. Frames are
     * dropped while isShowSelf or isGlSurfaceReady is false, when data is null, or when no self
     * renderer exists.
     */
    @Override
    public void onPreviewFrame(byte[] data, int width, int height, int rotation) {
        if (!isShowSelf || !isGlSurfaceReady) {
            return;
        }

        if (data == null) {
            ECLogger.e(TAG, "onPreviewFrame error , data null");
            return;
        }

        if (mOnFrameChangeListener != null) {
            mOnFrameChangeListener.onRemoteVideoFrameEvent(null, data,
                    width, height, rotation);
            return;
        }
        if (mMultiFrameChangeListener != null) {
            mMultiFrameChangeListener.onRemoteVideoFrameEvent(null, null, data,
                    width, height, rotation);
            return;
        }
        IRender iRender = mRenders.get(RENDER_SELF);
        if (iRender == null) {
            return;
        }

        if (iRender instanceof ECOpenGlRender) {
            ((ECOpenGlRender) iRender).renderCapture(data, width, height,
                    data.length, rotation);
        }
    }

    @Override
    public void setDisconnectSoundEnabled(boolean enabled) {

    }

    @Override
    public boolean isDisconnectSoundEnabled() {
        return false;
    }

    @Override
    public void setIncomingSoundEnabled(boolean enabled) {

    }

    @Override
    public boolean isIncomingSoundEnabled() {
        return false;
    }

    @Override
    public void setOutgoingSoundEnabled(boolean enabled) {

    }

    @Override
    public boolean isOutgoingSoundEnabled() {
        return false;
    }

    /**
     * Stores the listener and, when the media engine exists, installs an engine frame listener
     * that forwards each VideoFrame through handleMultiFrameEvent. Setting this does not clear the
     * single-stream listener, which still takes priority in onPreviewFrame.
     */
    @Override
    public void setOnMultiFrameChangeListener(
            OnMultiFrameChangeListener pFrameListener) {
        this.mMultiFrameChangeListener = pFrameListener;
        if(mediaEngine!=null){
            mediaEngine.setOnFrameListener((callId, frame) -> handleMultiFrameEvent(callId, frame));
        }

    }

    /**
     * A frame keyed "com.yuntongxun.render.self" is reported as local, with a null account and
     * ANDROID_PHONE. Any other key is split as account@type: "1001@2" reports account "1001" with
     * the device type for 2, and a key without "@" reports the whole key with a null type.
     */
    public void handleMultiFrameEvent(String callId, VideoFrame buffer) {
        if (mMultiFrameChangeListener != null) {
            if ("com.yuntongxun.render.self".equals(callId)) {
                mMultiFrameChangeListener.onRemoteVideoFrameEvent(null, ECDeviceType.ANDROID_PHONE, buffer);
            } else {
                mMultiFrameChangeListener.onRemoteVideoFrameEvent(parseAccount(callId),
                    getDeviceTypeByAccount(callId), buffer);
            }
        }
    }

    /**
     * Installing a single-stream listener clears the multi-stream one. It also makes this
     * controller the capture controller's preview frame callback, so raw frames reach
     * onPreviewFrame even without an OpenGL self renderer.
     */
    @Override
    public void setOnFrameChangeListener(
            OnFrameChangeListener pFrameListener) {
        this.mOnFrameChangeListener = pFrameListener;
        mMultiFrameChangeListener = null;
        ECLogger.d(TAG, "start up setOnFrameChangeListener");
        if (mViewCapture != null) {
            mViewCapture.setOnCameraPreviewFrameCallback(this);
        }
    }

    /**
     * The preview is registered first so that enableVideoView sees the new capture surface. The
     * remote view is bound next, and enableVideoView then pushes both to the capture controller
     * and the setup service.
     */
    @Override
    public void setVideoView(SurfaceView remoteView, SurfaceView preview) {
        if (!isSupportVideo()) {
            return;
        }
        setPreviewView(preview);
        setInnerRemoteView(remoteView);
        enableVideoView();
    }

    /**
     * Only records the renderer and view under the given user; it neither checks video support nor
     * calls enableVideoView.
     */
    @Override
    public void setRemoteView(String user, ECOpenGlView remoteView) {
        setDisplayViewConf(user,remoteView);
    }

    @Override
    public void setRemoteView(SurfaceView remoteView) {
        if (!isSupportVideo()) {
            return;
        }
        setInnerRemoteView(remoteView);
        enableVideoView();
    }

    /**
     * The texture view must be stored before enableVideoView, because initCaptureSurface passes it
     * to the capture controller together with mCaptureSurface.
     */
    @Override
    public void setNewVideoView(SurfaceView remoteView, TextureView textureView) {
        if (!isSupportVideo()) {
            return;
        }
        this.mTextureView = textureView;
        setInnerRemoteView(remoteView);
        enableVideoView();
    }

    /**
     * An IVideoRenderer preview only starts the media engine's own preview and leaves
     * mCaptureSurface as it was. Any other SurfaceView stops that preview (passing true), becomes
     * the capture surface and is pushed through enableVideoView.
     */
    @Override
    public void setCaptureView(SurfaceView preview) {
        if (!isSupportVideo()) {
            return;
        }
        if (preview instanceof IVideoRenderer) { // switch to VideoView
            if (mediaEngine != null) {
                mediaEngine.startPreview();
            }
        } else { // switch to SurfaceView
            if (mediaEngine != null) {
                mediaEngine.stopPreview(true);
            }
            this.mCaptureSurface = preview;
            enableVideoView();
        }
    }

    /**
     * Preview-only form: it passes a null remote view, so mRemoteView is cleared and
     * enableVideoView reports that there is no remote view.
     */
    @Override
    public void setVideoView(SurfaceView preview) {
        if (!isSupportVideo()) {
            return;
        }
        setVideoView(null, preview);
    }

    @Override
    public void setCaptureView(TextureView textureView) {
        if (!isSupportVideo()) {
            return;
        }
        this.mTextureView = textureView;
        enableVideoView();
    }

    @Override
    public void requestSwitchCallMediaType(String callId, CallType callType) {
        try {
            mCallService.requestSwitchCallMediaType(callId, callType.name());
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on requestSwitchCallMediaType");
        }
    }

    /**
     * Sends the action's name through requestSwitchCallMediaType, the same service method that
     * carries CallType names for requests.
     */
    @Override
    public void responseSwitchCallMediaType(String callId,
                                            SwitchMediaTypeAction action) {
        try {
            mCallService.requestSwitchCallMediaType(callId, action.name());
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on responseSwitchCallMediaType");
        }
    }

    /**
     * Sends the enum's ordinal, so the service receives each VideoType constant's position;
     * reordering the constants changes the value sent. A RemoteException is swallowed without any
     * log.
     */
    @Override
    public void setVideoType(VideoType videoType) {
        try {
            ECLogger.d(TAG, "setVideoType " + videoType);
            mCallService.setVideoType(videoType.ordinal());

        } catch (RemoteException e) {
        }
    }

    @Override
    public void setConferenceView(String callId, ECOpenGlView remoteView) {
    }

    /**
     * Reads user data of type 3 through the device-level call manager and extracts its
     * servercallid value. For "a=1;servercallid=abc", the ";" split gives two pieces; the second
     * starts with "servercallid" and splits on "=" into exactly two parts, yielding "abc". If
     * several pieces match, the last one wins. Without ";", the whole string must start with
     * "servercallid=". A piece that doesn't split into exactly two parts is skipped, and null is
     * returned when nothing matches.
     */
    @Override
    public String getCallSid(String callId) {
        String callSid = null;
        if (ECDevice.getECVoIPCallManager() != null && !TextUtils.isEmpty(callId)) {
            String serverId = ECDevice.getECVoIPCallManager().getUserData(3, callId);
            if (!TextUtils.isEmpty(serverId)) {
                if (serverId.contains(";")) {
                    String[] flag = serverId.split("\\;");
                    if (flag != null && flag.length > 0) {
                        for (String str : flag) {
                            if (!TextUtils.isEmpty(str) && str.startsWith("servercallid")) {
                                String[] flag2 = str.split("\\=");
                                if (flag2 != null && flag2.length == 2) {
                                    callSid = flag2[1];
                                }
                            }
                        }
                    }
                } else {
                    if (serverId.startsWith("servercallid=")) {
                        String[] flag = serverId.split("\\=");
                        if (flag != null && flag.length == 2) {
                            callSid = flag[1];
                        }
                    }
                }
            }
        } else {
            ECLogger.e(TAG, "getCallSid error ,paras is null or sdk do not inited");
        }
        return callSid;
    }

    @Override
    public void setSipCallTimeout(int callTimeout) {
        try {
            mCallSetupService.setSipCallTimeout(callTimeout);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setSipCallTimeout");
        }
    }

    /**
     * An empty call id skips the service and, like a RemoteException, ends in the error log and a
     * null result.
     */
    @Override
    public NetworkStatistic getNetworkStatistic(String callId) {
        if (!ECSDKUtils.isNullOrNil(callId)) {
            try {
                return mCallSetupService.getNetworkStatistic(callId);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on getNetworkStatistic");
            }
        }
        ECLogger.e(TAG, "get network statistics fail callid %s ", callId);
        return null;
    }

    @Override
    public CallStatisticsInfo getCallStatistics(String requestId, boolean isVideo) {
        if (!ECSDKUtils.isNullOrNil(requestId)) {
            try {
                return mCallSetupService.getCallStatistics(requestId, isVideo);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on getCallStatistics");
            }
        }
        ECLogger.e(TAG, "get call statistics fail callid %s isVideo %b", requestId, isVideo);
        return null;
    }

    @Override
    public void setVoIPCallUserInfo(VoIPCallUserInfo info) {
        if (info == null) {
            ECLogger.e(TAG, "set call user info fail user info null");
            return;
        }
        try {
            mCallSetupService.setVoIPCallUserInfo(info);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setVoIPCallUserInfo");
        }
    }

    /**
     * The service's string must be the name of an AudioMode constant for valueOf to accept it. A
     * null or empty answer gives null, as do a null type and a RemoteException.
     */
    @Override
    public AudioMode getAudioConfigMode(AudioType type) {
        if (type != null) {
            try {
                String mode = mCallSetupService.getAudioConfigMode(type
                        .name());
                if (ECSDKUtils.isNullOrNil(mode)) {
                    return null;
                }
                return AudioMode.valueOf(mode);
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on getAudioConfigMode");
            }
        }
        ECLogger.e(TAG, "get audio config mode fail type %s ", type);
        return null;
    }

    @Override
    public boolean getAudioConfig(AudioType type) {
        if (type != null) {
            try {
                return mCallSetupService.getAudioConfig(type.name());
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on getAudioConfig");
            }
        }
        ECLogger.e(TAG, "get audio config mode fail type %s ", type);
        return false;
    }

    /**
     * All watermark parameters are passed through unchanged; the result is the service's, or -1 on
     * RemoteException.
     */
    @Override
    public int setVideoWatermark(String word, String fontFamily, int fontSize,
                                 String rgb, int alpha, int left, String top, String timeFormat,
                                 int interval, int alignStart, int waterIndex) {
        try {
            return mCallSetupService.setVideoWatermark(word, fontFamily,
                    fontSize, rgb, alpha, left, top, timeFormat, interval,
                    alignStart, waterIndex);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setAudioManagerMode");
        }
        return -1;
    }

    @Override
    public int startRtpDump(String dir, int bg, String meetId, int audio) {
        try {
            return mCallService.startRtpDump(dir, bg, meetId, audio);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on startRtpDump");
        }
        return -1;
    }

    @Override
    public int stopRtpDump(String dir, int bg, int audio) {
        try {
            return mCallService.stopRtpDump(dir, bg, audio);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on stopRtpDump");
        }
        return -1;
    }

    @Override
    public void setSrtpEnabled(boolean enabled, SrtpCryptoType srtpCryptoType) {
        if (srtpCryptoType != null) {
            try {
                mCallSetupService.setSrtpEnabled(enabled,
                        srtpCryptoType.name());
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on setSrtpEnabled");
            }
        }
    }

    /**
     * Each ring tone setter passes a fixed tag that names the tone slot. "HangUp" goes through
     * setHangUpRingToneUri, while "InComing", "OutGoing", "Disconnect" and "Ring_silent" go
     * through setCallRingToneUri.
     */
    @Override
    public void setHangUpRingUrl(boolean repeat, String url) {
        try {
            mCallSetupService.setHangUpRingToneUri(repeat, "HangUp", url);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setOutGoingRingUrl");
        }
    }

    @Override
    public void setInComingRingUrl(boolean repeat, String url) {
        try {
            mCallSetupService.setCallRingToneUri(repeat, "InComing", url);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setInComingRingUrl");
        }
    }

    public void setIncomingCallIntent(PendingIntent intent) {
        try {
            mCallService.setIncomingCallIntent(intent);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on rejectCall");
        }
    }

    /**
     * Silence is requested through the same ring tone call, using the "Ring_silent" tag, no repeat
     * and an empty url.
     */
    @Override
    public void setIncomingCallRingSilent() {
        try {
            mCallSetupService.setCallRingToneUri(false, "Ring_silent", "");
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setIncomingCallRingSilent");
        }
    }

    @Override
    public void setOutGoingRingUrl(boolean repeat, String url) {
        try {
            mCallSetupService.setCallRingToneUri(repeat, "OutGoing", url);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setOutGoingRingUrl");
        }
    }

    @Override
    public void setBusyRingTone(boolean repeat, String url) {
        try {
            mCallSetupService.setCallRingToneUri(repeat, "Disconnect", url);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setBusyRingTone");
        }
    }

    @Override
    public int setMTU(int mtu) {
        try {
            return mCallSetupService.setMTU(mtu);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setMTU");
        }
        return -1;
    }

    @Override
    public void setNatTraversal(boolean ice) {
        try {
            mCallSetupService.setNatTraversal(ice);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setNatTraversal");
        }
    }

    /**
     * Only records the flag; destroy resets it to true.
     */
    @Override
    public void setShowRemoteView(boolean showRemote) {
        isShowRemote = showRemote;
    }

    @Override
    public void setAudioCodecPacsizeScale(float size) {
        try {
            mCallSetupService.setNetSize(size);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setAudioCodecPacsizeScale");
        }
    }

    @Override
    public void setAudioTrackPlayStreamType(int streamType) {
    }

    /**
     * Returns an empty array instead of null when video is unsupported or the service throws, so
     * callers can iterate the result directly.
     */
    @Override
    public CameraInfo[] getCameraInfos() {
        if (isSupportVideo()) {
            try {
                return mCallSetupService.getCameraInfos();
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on getCameraInfos");
            }
        }
        return new CameraInfo[0];
    }

    /**
     * The early return after a successful service call skips the failure log, so that log appears
     * only for a null codec or after a RemoteException.
     */
    @Override
    public void setCodecEnabled(Codec codec, boolean enabled) {
        if (codec != null) {
            try {
                mCallSetupService.setCodecEnabled(codec.name(), enabled);
                return;
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on getCodecEnabled");
            }
        }
        ECLogger.e(TAG, "set codec enable fail codec %s enabled %b", codec,
                enabled);
    }

    @Override
    public boolean getCodecEnabled(Codec codec) {
        if (codec != null) {
            try {
                return mCallSetupService.getCodecEnabled(codec.name());
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on getCodecEnabled");
            }
        }
        ECLogger.e(TAG, "get codec enable fail codec %s ", codec);
        return false;
    }

    @Override
    public boolean getMuteStatus() {
        try {
            return mCallSetupService.getMuteStatus();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getMuteStatus");
        }
        return false;
    }

    /**
     * Prefers the media engine whenever it exists and consults the setup service only when the
     * engine was never created. enableLoudSpeaker makes the same choice, so reads and writes go to
     * the same place.
     */
    @Override
    public boolean getLoudSpeakerStatus() {
        try {
            if(mediaEngine!=null){
                return mediaEngine.getLoudSpeakerStatus();
            } else {
                return mCallSetupService.getLoudSpeakerStatus();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getLoudSpeakerStatus");
        }
        return false;
    }

    @Override
    public String getStatsReports() {
        try {
            return mCallSetupService.getStatsReports();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getStatsReports");
        }
        return null;
    }

    @Override
    public int getStreamType() {
        try {
            return mCallSetupService.getStreamType();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getStreamType");
        }
        return 0;
    }

    @Override
    public int setMute(boolean mute) {
        try {
            return mCallSetupService.setMute(mute);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setMute");
        }
        return -1;
    }

    @Override
    public int setRemoteMute(String callId, boolean mute) {
        try {
            return mCallSetupService.setRemoteMute(callId, mute);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setRemoteMute");
        }
        return -1;
    }

    @Override
    public int setBeautyFilter(boolean isEnable) {
        try {
            return mCallService.setBeautyFilter(isEnable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int setMagicSound(String callId, boolean enable, int type, int discript) {
        try {
            return mCallSetupService.setMagicSound(callId, enable, type, discript);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setMagicSound");
        }
        return -9;
    }

    @Override
    public int setEasyMagicSound(String callId, boolean enable, int percent) {
        try {
            return mCallSetupService.setEasyMagicSound(callId, enable, percent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int enableLoudSpeaker(boolean enabled) {
        try {

            if(mediaEngine!=null){
                return mediaEngine.enableLoudSpeaker(enabled);
            } else {
                return mCallSetupService.enableLoudSpeaker(enabled);
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on enableLoudSpeaker");
        }
        return -1;
    }

    @Override
    public int setAudioManagerMode(int mode) {
        try {
            return mCallSetupService.setAudioManagerMode(mode);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setAudioManagerMode");
        }
        return -1;
    }

    @Override
    public String getCurrentCall() {
        try {
            return mCallSetupService.getCurrentCall();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getCurrentCall");
        }
        return null;
    }

    /**
     * Separates two failures: an empty call id returns null without contacting the service, while
     * a RemoteException returns an empty string. getCallSid treats both results as no data.
     */
    @Override
    public String getUserData(int type, String callId) {
        if (ECSDKUtils.isNullOrNil(callId)) {
            ECLogger.e(TAG, "found callId is null ,then return");
            return null;
        }
        try {
            return mCallService.getData(type, callId);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getUserData");
        }
        return "";
    }

    @Override
    public int setAudioMicrophoneGain(String deviceId, float gain) {
        try {
            return mCallSetupService.setAudioMicrophoneGain(deviceId, gain);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int setPlayoutGain(String deviceId, float gain) {
        try {
            return mCallSetupService.setPlayoutGain(deviceId, gain);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int setAudiolevelStatus(boolean isLocal, boolean enable) {
        try {
            return mCallSetupService.setAudiolevelStatus(isLocal, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int setRtpKeepaliveInterval(int timerval, int payloadTpye) {
        try {
            return mCallSetupService.setRtpKeepaliveInterval(timerval, payloadTpye);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setRtpKeepaliveInterval");
        }
        return -1;
    }

    @Override
    public int setSoftSpeak(String callId, boolean enable) {
        try {
            return mCallService.setSoftSpeak(callId, enable);
        } catch (RemoteException e) {
        }
        return -1;
    }

    @Override
    public int setSDPProfile(int profile, int level) {
        try {
            return mCallSetupService.setSDPProfile(profile, level);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public int setLevelIdc(int width, int height, float frameRate, int levelIdc) {
        try {
            return mCallSetupService.setLevelIdc(width, height, frameRate, levelIdc);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Forwards straight to the capture controller without the isSupportVideo check, so
     * setSurfaceCapture must have been called first.
     */
    @Override
    public void pushScreenFrame(byte[] data, int width, int height, int rotate) {
        mViewCapture.pushScreenFrame(data, width, height, rotate);
    }

    /**
     * Both calls are static setters on the Camera2 and Camera1 capturer classes, so the view is
     * shared process-wide rather than tied to this controller.
     */
    @Override
    public void setTextureView(TextureView view) {
        VendorCameraCapturers.setTextureView(Camera2Capturer.class, view);
        VendorCameraCapturers.setTextureView(Camera1Capturer.class, view);
    }

    /**
     * Catches every Exception, not only RemoteException, so a null setup service also yields the
     * empty string.
     */
    @Override
    public String getNativeCallId() {
        try {
            return mCallSetupService.getNativeCallId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public int getLocalVideoSnapshot(String path, String localPath) {
        try {
            return mCallSetupService.getLocalVideoSnapshot(path, localPath);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getLocalVideoSnapshot");
        }
        return -1;
    }

    @Override
    public int getRemoteVideoSnapshot(String path, String localPath) {
        try {
            return mCallSetupService.getRemoteVideoSnapshot(path, localPath);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on getRemoteVideoSnapshot");
        }
        return -1;
    }

    /**
     * Falls back to 0 rather than -1 when the service throws.
     */
    private int stopAudioRecord(String meetingId) {
        try {
            return mCallService.stopAudioRecord(meetingId);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on stopAudioRecord");
        }
        return 0;
    }

    @Override
    public void setVideoBitRates(int bits) {
        if (!isSupportVideo()) {
            return;
        }
        try {
            mCallSetupService.setVideoBitRates(bits);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setVideoBitRates");

        }
    }

    /**
     * The listener is stored before the request, but it is answered here only for an empty call id
     * (170002, with a -1 return). Otherwise the caller gets 0 when the serial reports success, the
     * service's return value when it does not, and 170013 on RemoteException, with no immediate
     * listener call; the reply's state reaches the listener later through notifyPauseResult.
     */
    @Override
    public int pauseCall(String callId, OnPauseCallListener listener) {
        if (ECSDKUtils.isNullOrNil(callId)) {
            if (listener != null) {
                listener.onResult(ECSDKUtils
                        .buildError(170002));
            }
            return -1;
        }
        onPauseCallListener = listener;
        try {
            RetValueSerialNumber s = RetValueSerialNumber
                    .from(mCallService.pauseCall(callId));
            if (s.isRetTrue()) {
                return 0;
            } else {
                return s.getRetvalue();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on pauseCall");
            return 170013;
        }
    }

    @Override
    public int resumeCall(String callId, OnResumeCallListener listener) {
        if (ECSDKUtils.isNullOrNil(callId)) {
            if (listener != null) {
                listener.onResult(ECSDKUtils
                        .buildError(170002));
            }
            return -1;
        }
        onResumeCallListener = listener;
        try {
            RetValueSerialNumber s = RetValueSerialNumber
                    .from(mCallService.resumeCall(callId));
            if (s.isRetTrue()) {
                return 0;
            } else {
                return s.getRetvalue();
            }

        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on resumeCall");
            return 170013;
        }
    }

    /**
     * Reads the conference parameters from the call service's value store and answers 170002 when
     * videoSource, roomid, port or member is missing. A member outside the app's numbering form is
     * prefixed with receiverprefix and "$", so member "1001" with prefix "p" becomes "p$1001".
     * Room ids of 22 or more characters are shortened by formatConferenceId, and the request then
     * goes to the bridge if one is set.
     */
    @Override
    public void requestCurrentThreePartMemberVideo(SurfaceView surfaceView, OnThirdMemberVideoListener listener) {
        String roomid = getValue("roomid");
        String crypto = getValue("crypto");
        String cryptokey = getValue("cryptokey");
        String port = getValue("port");
        String member = getValue("member");
        String videoSource = getValue("videoSource");
        String receiverprefix = getValue("receiverprefix");

        if (ECSDKUtils.isNullOrNil(videoSource) || ECSDKUtils.isNullOrNil(roomid)
                || ECSDKUtils.isNullOrNil(port) || ECSDKUtils.isNullOrNil(member)) {
            ECLogger.e(TAG, "sendCmdToRest fail [param null ]");
            if (listener != null) {
                listener.onResult(ECSDKUtils.buildError(170002));
            }
        } else {
            // A member is kept as it is only when it starts with "8", has 14 or 16 characters, and
            // starts with the app prefix from UserAgent.
            if (!(member.startsWith("8") && (member.length() == 14 || member.length() == 16)
                    && member.startsWith(UserAgent.getAppPrefix()))) {
                member = receiverprefix + "$" + member;
            }
            // The full id is cached under its shortened form in ThirdPluginDataCache so that it
            // can be recovered later from the short one.
            if (roomid.length() >= 30 || roomid.length() >= 22) {
                String temporaryRoomId = roomid;
                roomid = formatConferenceId(roomid);
                ThirdPluginDataCache.putValue(roomid, temporaryRoomId);
            }
            if (bridge != null) {
                bridge.requestCurrentThreePartMemberVideo(roomid, member, videoSource, ECSDKUtils.isNullOrNil(port) ? 0 : Integer.parseInt(port),
                        crypto, cryptokey, surfaceView, listener);
            }
        }
    }


    /**
     * Repeats the request method's normalization without the presence check. It tests the member
     * against the UserAgent app prefix as the request does, and an empty port maps to 0.
     */
    @Override
    public void cancelCurrentThreePartMemberVideo(OnThirdMemberVideoListener listener) {
        String roomid = getValue("roomid");
        String port = getValue("port");
        String member = getValue("member");
        String videoSource = getValue("videoSource");
        String receiverprefix = getValue("receiverprefix");
        if (!(member.startsWith("8") && (member.length() == 14 || member.length() == 16)
                && member.startsWith(UserAgent.getAppPrefix()))) {
            member = receiverprefix + "$" + member;
        }
        if (roomid.length() >= 30 || roomid.length() >= 22) {
            String temporaryRoomId = roomid;
            roomid = formatConferenceId(roomid);
            ThirdPluginDataCache.putValue(roomid, temporaryRoomId);
        }
        int remotePort = ECSDKUtils.isNullOrNil(port) ? 0 : Integer.parseInt(port);
        if (bridge != null) {
            bridge.cancelCurrentThreePartMemberVideo(roomid, member, videoSource, remotePort,
                    listener);
        }

    }

    /**
     * An empty conference id or target account answers 170002 without calling the service.
     * Otherwise, as in sendCmdToRest, the listener hears the immediate return value even after
     * being registered for the deferred result.
     */
    @Override
    public void inviteJoinThreePartConf(String conferenceId, String targetAccount, String reserve, OnThreeInviteListener listener) {
        int ret = 0;
        if (ECSDKUtils.isNullOrNil(conferenceId) || ECSDKUtils.isNullOrNil(targetAccount)) {
            ECLogger.e(TAG, "inviteJoinThreePartConf fail [param null ]");
            if (listener != null) {
                listener.onResult(ECSDKUtils.buildError(170002));
            }
            return;
        }
        try {
            RetValueSerialNumber s = RetValueSerialNumber.from(mCallSetupService.inviteJoinThreePartConf(conferenceId, targetAccount, reserve));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry("", listener));
            }
            ret = s.getRetvalue();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on inviteJoinThreePartConf");
            ret = 170013;
        }
        if (listener != null) {
            listener.onResult(ECSDKUtils.buildError(ret));
        }
    }

    /**
     * Shared shape of the P2P record methods: when the serial reports success, the listener is
     * parked in CallBackMgr and answered later by onServiceCallback with null extras. A rejected
     * call, or a RemoteException (170013), answers immediately. No arguments are validated here.
     */
    @Override
    public void recordP2pSwitchMember(String conferenceId, String targetAccount,
                                      String newTargetAccount, String newSip, String token,
                                      OnRecordP2pSwitchMemberListener listener) {
        int ret = 0;
        try {
            RetValueSerialNumber s = RetValueSerialNumber
                    .from(mCallService.recordP2pSwitchMember(conferenceId, targetAccount,
                            newTargetAccount, newSip, token));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            } else {
                ret = s.getRetvalue();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on recordP2pSwitchMember");
            ret = 170013;
        }

        if (listener != null) {
            listener.onResult(ECSDKUtils.buildError(ret), null, null);
        }
    }

    @Override
    public void recordP2pGetFileList(String callId, String userInfo,
                                     OnRecordP2pGetFileListListener listener) {
        int ret = 0;
        try {
            RetValueSerialNumber s = RetValueSerialNumber
                    .from(mCallService.recordP2pGetFileList(callId, userInfo));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            } else {
                ret = s.getRetvalue();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on recordP2pGetFileList");
            ret = 170013;
        }

        if (listener != null) {
            listener.onResult(ECSDKUtils.buildError(ret), null, null);
        }

    }

    @Override
    public void recordP2pDelete(String callId, String userInfo, String beginTime,
                                String endTiem, OnRecordP2pDeleteListener listener) {
        int ret = 0;
        try {
            RetValueSerialNumber s = RetValueSerialNumber
                    .from(mCallService.recordP2pDelete(callId, userInfo, beginTime, endTiem));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            } else {
                ret = s.getRetvalue();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on recordP2pDelete");
            ret = 170013;
        }

        if (listener != null) {
            listener.onResult(ECSDKUtils.buildError(ret), null, null);
        }
    }

    @Override
    public void startRecordP2P(String channel, String records, String path,
                               String size, String pathspilt, String pattern, String format,
                               String endTime, String beginTime, OnStartRecordP2PListener listener) {
        int ret = 0;
        try {
            RetValueSerialNumber s = RetValueSerialNumber
                    .from(mCallService.startRecordP2P(channel, records, path, size,
                            pathspilt, pattern, format, endTime, beginTime));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            } else {
                ret = s.getRetvalue();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on startRecordP2P");
            ret = 170013;
        }

        if (listener != null) {
            listener.onResult(ECSDKUtils.buildError(ret), null, null);
        }
    }

    @Override
    public void stopRecordP2P(String channel, String records,
                              OnStopRecordP2PListener listener) {
        int ret = 0;
        try {
            RetValueSerialNumber s = RetValueSerialNumber
                    .from(mCallService.stopRecordP2P(channel, records));
            if (s.isRetTrue()) {
                CallBackMgr.putServiceCallback(s,
                        new CallBackMgr.ServiceCallbackEntry("", listener));
                return;
            } else {
                ret = s.getRetvalue();
            }
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on stopRecordP2P");
            ret = 170013;
        }

        if (listener != null) {
            listener.onResult(ECSDKUtils.buildError(ret), null, null);
        }
    }

    @Override
    public int initDeviceInApp() {
        try {
            return mCallSetupService.initDeviceInApp();
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on initDeviceInApp");
        }
        return -1;
    }

    @Override
    public String queryCall() {
        try {
            return mCallSetupService.queryCall();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return null;
    }

    @Override
    public int startRecordMicrophone(String path) {
        try {
            return mCallSetupService.startRecordMicrophone(path);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    @Override
    public int stopRecordMicrophone() {
        try {
            return mCallSetupService.stopRecordMicrophone();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    @Override
    public int startRecordSendVoice(String path) {
        try {
            return mCallSetupService.startRecordSendVoice(path);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    @Override
    public int stopRecordSendVoice() {
        try {
            return mCallSetupService.stopRecordSendVoice();
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    @Override
    public int startRecordPlayout(String farId, String path) {
        try {
            return mCallSetupService.startRecordPlayout(farId, path);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    @Override
    public int stopRecordPlayout(String farId) {
        try {
            return mCallSetupService.stopRecordPlayout(farId);
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    @Override
    public int setReportEngineEnable(boolean enable) {
        try {
            return mCallSetupService.setReportEngineEnable(enable);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on setReportEngineEnable");
        }
        return -1;
    }

    @Override
    public int openVideoPermissionInCall(String callid) {
        try {
            return mCallSetupService.openVideoPermissionInCall(callid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * The listener is stored before the service call and kept even if the call throws; only the
     * listener set last, by either overload, is used.
     */
    @Override
    public void setCaptureDataCallbackEnabled(boolean enable, boolean previewFrame, ECVoIPSetupManager.OnMediaDataCallBackListener listener) {
        callBackListener = listener;
        try {
            mCallService.setCaptureDataCallbackEnabled(enable, previewFrame);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setCaptureDataCallbackEnabled");
        }
    }

    @Override
    public void setCaptureDataCallbackEnabled(boolean enable, boolean previewFrame, ILZYun.OnMediaDataCallBackListener listener) {
        // adapts the ILZYun listener to the setup manager's listener type
        callBackListener = new CallController$3(this, listener);
        try {
            mCallService.setCaptureDataCallbackEnabled(enable, previewFrame);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "get RemoteException on setCaptureDataCallbackEnabled");
        }
    }

    /**
     * Looks up a named value from the call service; a RemoteException yields an empty string
     * rather than null.
     */
    private String getValue(String name) {
        try {
            return mCallService.getValue(name);
        } catch (RemoteException e) {
            return "";
        }
    }

    /**
     * The key argument is ignored and every value is stored under "rotation"; nothing is stored
     * once destroy has set the map to null.
     */
    @Override
    public void putValue(String key, Integer value) {
        if (map != null) {
            map.put("rotation", value);
        }
    }

    /**
     * Returns 0 only when the map is gone; otherwise it reads the "rotation" entry written by
     * putValue, which must already exist.
     */
    private Integer getRotation() {
        return map == null ? 0 : map.get("rotation").intValue();
    }

    public void setBridge(IVoipBridge bridge) {
        ECLogger.d(TAG, "setbridge-----");
        this.bridge = bridge;
    }

    /**
     * Supplying the capture controller is what enables video: isSupportVideo and every guarded
     * view and camera method depend on this being non-null.
     */
    public void setSurfaceCapture(VideoCaptureController viewCapture) {
        this.mViewCapture = viewCapture;
    }

    @Override
    public void appendUserData(String type, String content) {
        try {
            mCallSetupService.appendUserData(type, content);
        } catch (RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e,
                    "get RemoteException on appendUserData");
        }
    }

    @Override
    public V3Media getV3RtcEngine() {
        return mediaEngine;
    }

    @Override
    public int setAudioConfigEnabled(AudioType type, boolean enabled,
                                     AudioMode mode) {

        if (type != null && mode != null) {
            try {
                return mCallSetupService.setAudioConfigEnabled(type.name(),
                        enabled, mode.name());
            } catch (RemoteException e) {
                ECLogger.printErrStackTrace(TAG, e,
                        "get RemoteException on setAudioConfigEnabled");
            }
        }
        ECLogger.e(TAG, "set audio config enable fail type %s enabled %b mode" +
                " %s", type, enabled, mode);
        return -1;
    }

    /**
     * Reattaches the SurfaceRenderer stored under remoteId to the view stored under the same key,
     * passing mCallback so later surface recreations come back here. Unknown keys and entries that
     * are not SurfaceRenderers are left alone. The result is the number of renderers, or 0 when
     * the map is missing.
     */
    public int resetSurfaceRender(String remoteId) {
        if(mRenders == null){
            return 0;
        }
        if(mRenders.containsKey(remoteId)){
           IRender render =  mRenders.get(remoteId);
           if(render instanceof SurfaceRenderer){
               ((SurfaceRenderer) render).setSurfaceView(mRenderViews.get(remoteId),mCallback);
           }
          mRenders.put(remoteId,render);
        }
        return mRenders.size();
    }

    /**
     * Returns -1 only on RemoteException; any result from the service call itself is discarded.
     */
    @Override
    public int resetVideoView(String remoteId, String videoTag) {
        try {
            mCallService.resetVideoView(remoteId, videoTag);
        } catch (RemoteException e) {
            return -1;
        }
        return 0;
    }

    /**
     * Always replaces the user's view, but replaces the renderer only when the view renders
     * through OpenGL2 and has one. Otherwise an earlier renderer for the same user stays in
     * mRenders, paired with the new view.
     */
    public boolean setDisplayViewConf(String user, ECOpenGlView displayGl) {
        ECLogger.e(TAG,"setDisplayViewConf");
        boolean mRet = true;
        if (mRenderViews.containsKey(user)) {
            mRenderViews.remove(user);
        }
        if (ECOpenGlView.UseOpenGL2(displayGl)) {
            ECOpenGlRender r = displayGl.getRenderer();
            if (r != null) {
                mRenders.put(user, r);
                ECLogger.d(TAG, "setDisplayView init glRender %s , size %d ", r,
                        mRenders.size());
            }
        }
        mRenderViews.put(user, displayGl);

        return mRet;
    }

    /**
     * 远端video view
     *
     * @param user    账号
     * @param display window
     * @return 是否设置成功
     */
    public boolean setDisplayView(String user, View display) {
        // Same pairing as setDisplayViewConf for a generic View. The view must be a SurfaceView
        // because it is cast before going into mRenderViews, and the OpenGL2 path also casts it to
        // ECOpenGlView.
        boolean mRet = true;
        if (mRenderViews.containsKey(user)) {
            mRenderViews.remove(user);
        }
        if (ECOpenGlView.UseOpenGL2(display)) {
            ECOpenGlRender r = ((ECOpenGlView) display).getRenderer();
            if (r != null) {
                mRenders.put(user, r);
                ECLogger.d(TAG, "setDisplayView init glRender %s , size %d ", r,
                        mRenders.size());
            }
        }
        mRenderViews.put(user, (SurfaceView) display);
        return mRet;
    }

    public boolean setGLDisplayView(String user, ECOpenGlView displayGl) {
        // Same pairing as setDisplayViewConf, without the log lines.
        boolean mRet = true;
        if (mRenderViews.containsKey(user)) {
            mRenderViews.remove(user);
        }
        if (ECOpenGlView.UseOpenGL2(displayGl)) {
            ECOpenGlRender r = displayGl.getRenderer();
            if (r != null) {
                mRenders.put(user, r);
            }
        }
        mRenderViews.put(user, displayGl);

        return mRet;
    }

    /**
     * 设置本地预览
     *
     * @param previewGl   window
     * @param remoteViewGl window
     */
    @Override
    public void setGlDisplayWindow(ECOpenGlView previewGl, ECOpenGlView remoteViewGl) {
        // The ready flag stays lowered for the whole rewiring so that onPreviewFrame ignores
        // frames while RENDER_SELF and the remote renderer are replaced; it is raised again after
        // enableVideoView.
        ECLogger.d(TAG, "setGlDisplayWindow");
        if (!isSupportVideo()) {
            return;
        }
        isGlSurfaceReady = false;
        setPreviewView(previewGl);
        setInnerRemoteView(remoteViewGl);
        enableVideoView();
        isGlSurfaceReady = true;
    }

    /**
     * Removes only the view entry; returns false for an empty id, an empty map or an unknown id,
     * and true once a view was removed.
     */
    private boolean delCaptureView(String callId) {
        boolean ret = true;
        if (ECSDKUtils.isNullOrNil(callId)
                || mRenderViews == null || mRenderViews.isEmpty()) {
            return false;
        }
        SurfaceView renderView = mRenderViews.remove(callId);
        if (renderView == null) {
            ECLogger.e(TAG, "del capture view error , view null by %s", callId);
            return false;
        }
        ECLogger.d(TAG, "del capture view by %s", callId);
        return ret;
    }

    /**
     * Removes the renderer entry and calls delete on it; an empty id, an empty map or an unknown
     * id returns false.
     */
    private boolean delCaptureRender(String callId) {
        boolean ret = true;
        if (ECSDKUtils.isNullOrNil(callId)
                || mRenders == null || mRenders.isEmpty()) {
            return false;
        }
        IRender iRender = mRenders.remove(callId);

        if (iRender == null) {
            ECLogger.e(TAG, "del capture render error , iRender null by %s",callId);
            return false;
        }

        iRender.delete();
        ECLogger.d(TAG, "del capture render by %s", callId);

        return ret;
    }

    /**
     * Empties the view map in one step; returns early when the map is null or already empty.
     */
    private void delAllCaptureView() {
        if (mRenderViews == null || mRenderViews.isEmpty()) {
            return;
        }
        mRenderViews.clear();
    }

    /**
     * Clears the renderer map without calling delete on each renderer, unlike delCaptureRender.
     */
    private void delAllCaptureRender() {
        if (mRenders == null || mRenders.isEmpty()) {
            return;
        }
        mRenders.clear();
        ECLogger.d(TAG, "delAllCaptureRender size %d ", mRenders.size());
    }

    /**
     * 远端video view
     *
     * @param remoteview window
     * @param cap        本地预览
     * @param shareView  window
     */
    @Override
    public void setVideoView(SurfaceView remoteview, SurfaceView cap,
                             SurfaceView shareView) {
        // Binds the share view under "remoterShare" between the remote binding and
        // enableVideoView; enableVideoView still reports only mRemoteView to the setup service.
        if (!isSupportVideo()) {
            return;
        }
        setPreviewView(cap);
        setInnerRemoteView(remoteview);
        setRemoteShareView(shareView);
        enableVideoView();
    }

    /**
     * 远端video view
     *
     * @param previewView 本地预览
     * @param remoteview  window
     * @param shareView   window
     */
    @Override
    public void setGlDisplayWindow(ECOpenGlView previewView, ECOpenGlView remoteview, ECOpenGlView capture2, ECOpenGlView shareView) {
        // Binds the preview, remote and share views under the same ready-flag guard as the
        // two-view form. It does not call enableVideoView, so the capture controller and setup
        // service are not updated here.
        ECLogger.d(TAG, "setGlDisplayWindow2");
        if (!isSupportVideo()) {
            return;
        }
        isGlSurfaceReady = false;
        setPreviewView(previewView);
        setInnerRemoteView(remoteview);
        setRemoteShareView(shareView);
        isGlSurfaceReady = true;
    }

    /**
     * Unbinds the remote OpenGL view of account (tag names the kind of view,
     * ECOpenGlView.CHATTING_REMOTE_OPENGL_TAG) and drops its renderer; returns the view, or null
     * when account has no OpenGL view bound.
     */
    public ECOpenGlView removeOpenGLRender(String account, String tag) {
        if (ECSDKUtils.isNullOrNil(account) || mRenderViews == null) {
            return null;
        }
        SurfaceView view = mRenderViews.get(account);
        if (!(view instanceof ECOpenGlView)) {
            return null;
        }
        ECLogger.d(TAG, "removeOpenGLRender %s , tag %s", account, tag);
        mRenderViews.remove(account);
        if (mRenders != null) {
            mRenders.remove(account);
        }
        return (ECOpenGlView) view;
    }

    // Static accessors for the callback classes of this package (CallController$1, $2, ...),
    // which reach the controller's private state through them.

    static String getTag() {
        return TAG;
    }

    static String getLogTag() {
        return TAG;
    }

    /**
     * Hands a pause reply's state to the listener that pauseCall stored, on the UI thread, once.
     */
    static void notifyPauseResult(CallController controller, final int state) {
        final OnPauseCallListener listener = controller.onPauseCallListener;
        controller.onPauseCallListener = null;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(state));
                }
            });
        }
    }

    /**
     * Hands a resume reply's state to the listener that resumeCall stored, on the UI thread, once.
     */
    static void notifyResumeResult(CallController controller, final int state) {
        final OnResumeCallListener listener = controller.onResumeCallListener;
        controller.onResumeCallListener = null;
        if (listener != null) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(ECSDKUtils.buildError(state));
                }
            });
        }
    }

    static OnVoIPListener getVoipListener(CallController controller) {
        return controller.mCallListener;
    }

    static OnVoIPListener getCallListener(CallController controller) {
        return controller.mCallListener;
    }

    static HashMap<String, IRender> getRenders(CallController controller) {
        return controller.mRenders;
    }

    static HashMap<String, SurfaceView> getRenderViews(CallController controller) {
        return controller.mRenderViews;
    }

    static OnFrameChangeListener getFrameChangeListener(CallController controller) {
        return controller.mOnFrameChangeListener;
    }

    static OnMultiFrameChangeListener getMultiFrameChangeListener(CallController controller) {
        return controller.mMultiFrameChangeListener;
    }

    static OnCallProcessDataListener getCallProcessDataListener(CallController controller) {
        return controller.mCallProcessDataListener;
    }

    static OnMediaDataCallBackListener getCallBackListener(CallController controller) {
        return controller.callBackListener;
    }

    static VideoCaptureController getViewCapture(CallController controller) {
        return controller.mViewCapture;
    }

    static SurfaceView getRemoteView(CallController controller) {
        return controller.mRemoteView;
    }

    /** The account part of a render key such as "1001@2". */
    static String resolveAccount(CallController controller, String key) {
        return controller.parseAccount(key);
    }

    /** The device type part of a render key such as "1001@2", or null. */
    static ECDeviceType resolveDeviceType(CallController controller, String key) {
        return controller.getDeviceTypeByAccount(key);
    }

    static void clearCaptureRenders(CallController controller) {
        controller.delAllCaptureRender();
    }

    static void clearCaptureViews(CallController controller) {
        controller.delAllCaptureView();
    }

    static void clearRemoteView(CallController controller) {
        controller.mRemoteView = null;
    }

    static void clearCaptureSurface(CallController controller) {
        controller.mCaptureSurface = null;
    }

    static boolean removeCaptureRender(CallController controller, String key) {
        return controller.delCaptureRender(key);
    }

    static boolean removeCaptureView(CallController controller, String key) {
        return controller.delCaptureView(key);
    }

    static void dispatchThirdMessage(CallController controller, String content, int type) {
        controller.handleReceThirdMessage(content, type);
    }

    static boolean isGlSurfaceReady(CallController controller) {
        return controller.isGlSurfaceReady;
    }

    static boolean isHolderReady(CallController controller) {
        return controller.mHolderReady;
    }

    static void setHolderReady(CallController controller, boolean ready) {
        controller.mHolderReady = ready;
    }

    static boolean isShowRemote(CallController controller) {
        return controller.isShowRemote;
    }
}
