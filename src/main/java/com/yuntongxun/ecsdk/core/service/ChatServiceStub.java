/*
 * Bridges the IM chat service across a binder interface. Client calls on IChatService are mostly
 * forwarded to the IMNativeServiceImpl given through setIMService. Results from the native layer
 * arrive in onChatServiceCallback, are routed by their count code to small handle methods, and end
 * in the static sCallbackProxy, which fans each result out to every registered
 * IChatServiceCallback. The proxy reaches the live stub only through INSTANCE, which the
 * constructor sets and destroy clears, so results after destroy go nowhere. Voice recording state
 * lives in mRecordingSerialNumber, voice changing in a lazily created sound-touch service, and
 * setIMService must run before any forwarding method.
 */
package com.yuntongxun.ecsdk.core.service;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.Parameters;
import com.yuntongxun.ecsdk.core.IMNativeServiceImpl;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.base.im.AudioRecordManager;
import com.yuntongxun.ecsdk.core.base.im.InnerUploadProgress;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.filter.IFilter;
import com.yuntongxun.ecsdk.core.jni.ISoundTouch;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.UserAgent;
import com.yuntongxun.ecsdk.exception.ECRecordException;

import app.core.CompositeHelper;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SDK IM 服务处理类 .
 */
public class ChatServiceStub extends IChatService.Stub
        implements IMNativeServiceImpl.OnChatServiceListener {

    static final String TAG = ECLogger.getLogger(ChatServiceStub.class);

    /**
     * Holds the client callbacks added by setCallback and removed by unregisterCallback;
     * RemoteCallbackList drops a client whose process dies, and destroy kills the list, removing
     * every registration.
     */
    final RemoteCallbackList<IChatServiceCallback> mCallbackList = new RemoteCallbackList<IChatServiceCallback>();
    private IMNativeServiceImpl mService;

    /**
     * Most recently constructed stub, read by the static proxy on every broadcast to find the
     * callback list; constructing a second stub replaces it, and destroy sets it back to null.
     */
    static ChatServiceStub INSTANCE;
    /**
     * Created on the first changeVoice call and closed and cleared in destroy.
     */
    private ISoundTouch mSoundTouchService;
    /**
     * Optional hook consulted before a send result is broadcast; when it returns true the normal
     * onSendMessageComplete broadcast is skipped.
     */
    private OnControllerCommandListener mControllerCommandListener;
    /**
     * Serial number of the recording in progress; isRecording treats any value above zero as
     * active. It starts at 0, is set by startVoiceRecording, and goes back to -1 when recording
     * completes, times out or fails to start.
     */
    int mRecordingSerialNumber;

    /**
     * Static callback object used as a local dispatcher, not handed to clients: each method
     * captures its arguments in a ServiceCallbackWrapper and passes it to broadcastCallback, so
     * every registered client receives the same call with the same arguments.
     */
    static final IChatServiceCallback.Stub sCallbackProxy = new IChatServiceCallback.Stub() {

        // Synchronized because RemoteCallbackList supports only one broadcast at a time, and
        // beginBroadcast must be paired with finishBroadcast even when a callback throws, hence
        // the finally. A RemoteException from one client is ignored and a RuntimeException is
        // logged, so one failing client never stops delivery to the others. With no live instance
        // nothing is sent.
        private synchronized void broadcastCallback(ServiceCallbackWrapper wrapper) {
            // INSTANCE is read once into a local so the null check and the later use see the same
            // stub.
            final ChatServiceStub instance = INSTANCE;
            RemoteCallbackList<IChatServiceCallback> chatServiceCallbacks = instance == null ? null : instance.mCallbackList;
            if (chatServiceCallbacks != null) {
                // N counts the clients captured when the broadcast begins; registrations changed
                // during the loop do not affect this pass.
                final int N = chatServiceCallbacks.beginBroadcast();
                try {
                    for (int i = 0; i < N; i++) {
                        try {
                            IChatServiceCallback callback = chatServiceCallbacks.getBroadcastItem(i);
                            wrapper.call(callback);
                        } catch (RemoteException e) {
                            // The RemoteCallbackList will take care of removing
                            // the dead object for us.
                        } catch (RuntimeException e) {
                            ECLogger.e(TAG, "Caught RuntimeException in broadcast", e);
                        }
                    }
                } finally {
                    chatServiceCallbacks.finishBroadcast();
                }
            }
        }

        @Override
        public void onGetContactResult(final int serialNumber, final int status, final String contactIsTopsJson) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onGetContactResult(serialNumber, status, contactIsTopsJson);
                }
            });
        }

        @Override
        public void onQueryMessageReceipt(final int serialNumber, final int status, final String json) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onQueryMessageReceipt(serialNumber, status, json);
                }
            });
        }

        @Override
        public void onPushDisplayDetailResult(final int serialNumber, final int status) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onPushDisplayDetailResult(serialNumber, status);
                }
            });
        }

        @Override
        public void onSetContactResult(final int serialNumber, final int status) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onSetContactResult(serialNumber, status);
                }
            });
        }

        @Override
        public void onDeleteMessage(final int serialNumber, final int status) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onDeleteMessage(serialNumber, status);
                }
            });
        }

        @Override
        public void notifyFileSyncResult(final int serialNumber, final boolean upload,
                                         final int byteLocation , final int status,
                                         final String url, final String desc) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {

                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    // Recomputed per client from the captured url. A url already starting with
                    // http, or one for which isNullOrNil is true, passes through unchanged; a url
                    // such as /files/a.amr becomes the LVS server value followed by /files/a.amr.
                    String mUrl = url;
                    // relative paths are resolved against the LVS server
                    if(ECSDKUtils.isNullOrNil(url) == false && !url.startsWith("http")) {
                      mUrl = UserAgent.getLVSServer() + url;
                    }
                    callback.notifyFileSyncResult(serialNumber, upload, byteLocation, status, mUrl, desc);
                }
            });
        }

        @Override
        public void onSendMessageComplete(final int serialNumber, final int msgStatus,
                                          final String errCode, final String errMessage)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onSendMessageComplete(serialNumber, msgStatus, errCode, errMessage);
                }
            });
        }

        @Override
        public void onDownloadMessageComplete(final int serialNumber, final int byteLocation)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onDownloadMessageComplete(serialNumber, byteLocation);
                }
            });
        }

        @Override
        public void onUploadVTMFileOrBuf(final int serialNumber, final int verificationtype, final String url) throws RemoteException {
            // Logs serial number, verification type and url joined with commas before the
            // broadcast.
            ECLogger.e(TAG, CompositeHelper.buildInterleaved(serialNumber, verificationtype, "onUploadVTMFileOrBuf Stub: ", ",", ",").append(url).toString());
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onUploadVTMFileOrBuf(serialNumber,verificationtype, url);
                }
            });
        }

        @Override
        public void onGetRedPacketToken(final int SerialNumber, final String url) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onGetRedPacketToken(SerialNumber, url);
                }
            });
        }

        @Override
        public void onRecordingAmplitude(final int serialNumber, final double amplitude) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onRecordingAmplitude(serialNumber, amplitude);
                }
            });
        }

        @Override
        public void onRecordingComplete(final int serialNumber) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onRecordingComplete(serialNumber);
                }
            });
        }

        @Override
        public void onChangeVoice(final int serialNumber, final int voiceResult) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onChangeVoice(serialNumber, voiceResult);
                }
            });
        }

        @Override
        public void onRecordingTimeOut(final int serialNumber, final long duration) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.onRecordingTimeOut(serialNumber, duration);
                }
            });
        }

        @Override
        public void notifyByteProgress(final int  serialNumber, final long totalByte, final long progressByte) throws RemoteException {
            ECLogger.d(TAG, "[notifyByteProgress] msgId :" + serialNumber + " , totalByte:" + totalByte + " ,progressByte:" + progressByte);
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public void call(IChatServiceCallback callback) throws RemoteException {
                    callback.notifyByteProgress(serialNumber, totalByte, progressByte);
                }
            });
        }

    };

    /**
     * Logs and forwards already parsed byte counts; the proxy method logs the same line again
     * before broadcasting.
     */
    private void notifyByteProgress(int serialNumber, long totalByte, long progressByte) throws RemoteException {
        ECLogger.d(TAG, "[notifyByteProgress] msgId :" + serialNumber + " , totalByte:" + totalByte + " ,progressByte:" + progressByte);
        sCallbackProxy.notifyByteProgress(serialNumber, totalByte, progressByte);
    }

    /**
     * Parses a native progress string with InnerUploadProgress.setResult and broadcasts its total
     * and progress bytes. When parsing yields null the event is dropped silently and no client is
     * told. Reached from onChatServiceCallback for count 25.
     */
    public void notifyByteProgress(int serialNumber, String msg) throws RemoteException {
        final InnerUploadProgress innerUploadProgress = InnerUploadProgress.setResult(msg);
        if(innerUploadProgress == null) {
            return;
        }
        notifyByteProgress(serialNumber, innerUploadProgress.totalByte, innerUploadProgress.progressByte);
    }

    /**
     * Makes this stub the one the static proxy broadcasts through; building another stub redirects
     * every later broadcast to the newer stub's callback list.
     */
    public ChatServiceStub() {
        INSTANCE = this;
        ECLogger.d(TAG, "ChatServiceStub init");
    }

    /**
     * This and the handle methods below are thin adapters from onChatServiceCallback to the
     * matching proxy method; a RemoteException propagates back to the switch, which logs it.
     */
    private void handleDelMessage(int serialNumber, int status) throws RemoteException {
        sCallbackProxy.onDeleteMessage(serialNumber, status);
    }
    
    private void handleGetContact(int serialNumber, int status, String contactIsTopsJson) throws RemoteException {
        sCallbackProxy.onGetContactResult(serialNumber, status, contactIsTopsJson);
    }
    
    private void handleSetPushDisplayDetail(int serialNumber, int status) throws RemoteException {
        sCallbackProxy.onPushDisplayDetailResult(serialNumber, status);
    }
    
    private void handleSetContact(int serialNumber, int status) throws RemoteException {
        sCallbackProxy.onSetContactResult(serialNumber, status);
    }

    private void handleUploadVTMFileOrBuf(int serialNumber, int verificationtype, String fileURL) throws RemoteException {
        sCallbackProxy.onUploadVTMFileOrBuf(serialNumber, verificationtype, fileURL);
    }

    private void handleGetRedPackToken(int serialNumber, String fileURL) throws RemoteException {
        sCallbackProxy.onGetRedPacketToken(serialNumber, fileURL);
    }

    private void handleQueryMessageReceipt(int serialNumber, int status, String json) throws RemoteException {
        sCallbackProxy.onQueryMessageReceipt(serialNumber, status, json);
    }

    /**
     * Makes sure one shared AudioRecordManager exists and is wired both to this stub's inner
     * callback and to mService. The manager is stored in YuntxPushCore so later calls reuse it,
     * while the callback is set again on every call, so recording events reach the stub that last
     * started a recording. Does nothing while mService is null.
     */
    private void initRecordManager() {
        if(mService != null) {
            AudioRecordManager recordManager = YuntxPushCore.getRecordManager();
            if(recordManager == null) {
                recordManager = AudioRecordManager.getInstance();
                YuntxPushCore.setRecordManager(recordManager);
            }
            recordManager.setAudioRecordInnerCallback(mInnerCallback);
            mService.setRecordManager(recordManager);
        }
    }

    /**
     * Turns a native file transfer report into one notifyFileSyncResult broadcast. For uploads
     * body is JSON whose optional offset and desc fields supply the byte offset and description; a
     * malformed body is printed and leaves offset 0 and desc empty. For downloads the whole body
     * is parsed as the offset. Status 0 is sent as 200 while 404 stays 404. The url argument
     * carries the value onChatServiceCallback received as desc.
     */
    private void notifyFileSyncResult(boolean isUpload, String body, int status,
                                      int serialNumber, String url) throws RemoteException {
        // 0 and 200 are both reported as success
        int resultStatus = (status != 0 && status != 200) ? status : 200;
        String desc = "";
        int offset;
        if (isUpload) {
            offset = 0;
            try {
                JSONObject jsonObject = new JSONObject(body);
                if (jsonObject.has("offset")) {
                    offset = InnerUploadProgress.optOffset(jsonObject.getString("offset"));
                }
                if (jsonObject.has("desc")) {
                    desc = jsonObject.getString("desc");
                    ECLogger.d(TAG, "notifyFileSyncResult = " + desc);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            offset = InnerUploadProgress.optOffset(body);
        }
        // The proxy prefixes the LVS server to a url that does not start with http before each
        // client sees it.
        sCallbackProxy.notifyFileSyncResult(serialNumber, isUpload, offset, resultStatus, url, desc);
        // Logs the raw status and body, not the normalized status that was broadcast.
        ECLogger.d(TAG, "[notifyByteProgress] serialNumber %d: ,status %d , %s , up %b ", serialNumber,
                status, body, isUpload);
    }
    
    /**
     * Forwards AudioRecordManager events to clients under the current recording serial number.
     * Completion and timeout clear the serial to -1 after broadcasting, which ends isRecording,
     * while amplitude updates leave it unchanged. The catch blocks only log.
     */
    private final AudioRecordManager.AudioRecordInnerCallback mInnerCallback = new AudioRecordManager.AudioRecordInnerCallback() {

        @Override
        public void onRecordInit() {
        }

        @Override
        public void onRecordComplete() {
            try {
                // Broadcast first so clients receive the serial of the recording that just ended,
                // then clear it.
                sCallbackProxy.onRecordingComplete(mRecordingSerialNumber);
                mRecordingSerialNumber = -1;
            } catch (RemoteException e) {
                e.printStackTrace();
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException onRecordingComplete");
            }
        }

        @Override
        public void onRecordTimeout(int time) {
            try {
                // The timeout value from the record manager is passed through as the duration.
                sCallbackProxy.onRecordingTimeOut(mRecordingSerialNumber, time);
                mRecordingSerialNumber = -1;
            } catch (RemoteException e) {
                e.printStackTrace();
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException onRecordingTimeOut");
            }
        }

        @Override
        public void onRecording(double amplitude) {
            try {
                sCallbackProxy.onRecordingAmplitude(mRecordingSerialNumber, amplitude);
            } catch (RemoteException e) {
                e.printStackTrace();
                ECLogger.printErrStackTrace(TAG, e, "get RemoteException onRecordingAmplitude");
            }
        }

    };

    @Override
    public void cancelSendMessage(int msgid) {
        mService.cancelSendMessage(msgid);
    }

    /**
     * Starts voice processing for parameters and returns its serial number as a
     * RetValueSerialNumber string, or an error code string. The sound-touch service is created
     * once, and its completion callback broadcasts onChangeVoice with the serial and status. Only
     * one process runs at a time: while getProcessSerialNum is not -1 the call returns code 170022
     * at once. A missing parent directory of the output file is created, and failing to create it
     * returns 170011.
     */
    @Override
    public String changeVoice(Parameters parameters) {
        if (mSoundTouchService == null) {
            mSoundTouchService = new ISoundTouch(new ISoundTouch.OnSoundTouchCallback() {
                @Override
                public void onSoundTouch(int serialNumber, int status) {
                    try {
                        sCallbackProxy.onChangeVoice(serialNumber, status);
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on changeVoice ");
                    }
                }
            });
        }

        if (mSoundTouchService.getProcessSerialNum() != -1) {
            return RetValueSerialNumber.from(170022);
        }

        File outFile = new File(parameters.outFileName);
        File parentDir = outFile.getParentFile();
        if (parentDir != null && !parentDir.exists()
                && !parentDir.mkdirs()) {
            ECLogger.e(TAG, "mkdirs fail.");
            return RetValueSerialNumber.from(170011);
        }
        
        // The serial returned by doProcessVoice becomes the result; the outcome arrives later
        // through onSoundTouch.
        return RetValueSerialNumber.fromSerialNum(mSoundTouchService.doProcessVoice(parameters));
    }

    @Override
    public String delMessage(String sessionId, int msgid) {
        return mService.delMessage(sessionId, msgid);
    }

    /**
     * Tears down in order: kill the callback list, destroy the native service, close the
     * sound-touch service, then clear INSTANCE so the static proxy stops broadcasting. mService
     * and mRecordingSerialNumber keep their values, and a later changeVoice call would create a
     * new sound-touch service.
     */
    public void destroy() {
        if (mCallbackList != null) {
            mCallbackList.kill();
        }

        if (mService != null) {
            mService.destroy();
        }

        if (mSoundTouchService != null) {
            mSoundTouchService.close();
        }
        mSoundTouchService = null;
        if (INSTANCE == this) {
            INSTANCE = null;
        }
        ECLogger.d(TAG, "ChatServiceStub destroy");
    }
    
    /**
     * Delivers a send result, first offering it to the controller command listener. When the
     * listener returns true the result counts as consumed and clients get no
     * onSendMessageComplete; otherwise the broadcast carries empty error code and message strings.
     * Reached from onChatServiceCallback for count 7.
     */
    public void dispatchCoreControllerCommandOrMessage(int serialNumber, int msgRetryStatus) throws RemoteException {
        if (mControllerCommandListener != null && mControllerCommandListener.onHandleControllerCommand(serialNumber, msgRetryStatus)) {
            ECLogger.w(TAG, "onController command callback .");
            return;
        }
        sCallbackProxy.onSendMessageComplete(serialNumber, msgRetryStatus, "", "");
    }

    @Override
    public String downloadMediaMessage(boolean isOrigin, ECMessage msg) {
        return mService.downloadMediaMessage(isOrigin, msg);
    }

    @Override
    public String getContactisTops() {
        return mService.getContact();
    }

    public IFilter getFilter() {
        return mService.getMessageFilter();
    }

    @Override
    public String getRedpacketToken() {
        return mService.getRedpacketToken();
    }

    /**
     * The initial 0 and the reset value -1 both read as not recording.
     */
    @Override
    public boolean isRecording() {
        return mRecordingSerialNumber > 0;
    }

    public void notifyPush() {
        mService.notifyPush();
    }

    /**
     * Routes a native result by its count code to the matching broadcast and returns whether the
     * code was known. Each case returns true once its handler runs; on RemoteException it logs and
     * breaks, which still reaches the final return true, so only an unknown code yields false.
     * statusOrState is the status for most codes but the verification type for 27, and body holds
     * JSON, a url or a progress string depending on the code.
     */
    @Override
    public boolean onChatServiceCallback(int count , String body,
                                         int statusOrState, int serialNumber,
                                         String desc) {

        switch (count) {
            case 7:
                try {
                    dispatchCoreControllerCommandOrMessage(serialNumber, statusOrState);
                    return true;
                } catch (RemoteException e) {
                    ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                }
                break;

            case 27:
                try {
                    handleUploadVTMFileOrBuf(serialNumber, statusOrState, body);
                    return true;
                } catch (RemoteException e) {
                    ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                }
                break;

            case 25:
                try {
                    notifyByteProgress(serialNumber, body);
                    return true;
                } catch (RemoteException e) {
                    ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                }
                break;
                
                case 261:
                    try {
                        handleSetPushDisplayDetail(serialNumber, statusOrState);
                        return true;
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                    }
                    break;

                case 258:
                    try {
                        handleGetContact(serialNumber, statusOrState, body);
                        return true;
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                    }
                    break;

                case 544:
                    try {
                        handleGetRedPackToken(serialNumber, body);
                        return true;
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                    }
                    break;
                    
                case 257:
                    try {
                        handleSetContact(serialNumber, statusOrState);
                        return true;
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                    }
                    break;
                    
                case 33:
                    try {
                        handleDelMessage(serialNumber, statusOrState);
                        return true;
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                    }
                    break;

                case 260:
                    try {
                        handleQueryMessageReceipt(serialNumber, statusOrState, body);
                        return true;
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                    }
                    break;

            default:
                // 20 reports an upload result, 28 a download result
                boolean isUpload = count == 20;

                // For example count 28 sets isUpload false and sends a download result, while an
                // unlisted code such as 99 skips this block and returns false.
                if (count == 20 || count == 28) {
                    try {
                        notifyFileSyncResult(isUpload, body, statusOrState, serialNumber, desc);
                        return true;
                    } catch (RemoteException e) {
                        ECLogger.printErrStackTrace(TAG, e, "get RemoteException on message send report");
                    }
                    break;
                }
                return false;
        }
        return true;
    }

    @Override
    public String operateMessage(String sessionId, int ope, int limit,
                                 String buyerId, String msgId) {
        return mService.operateMessage(sessionId, ope, limit, buyerId, msgId);
    }

    @Override
    public String queryMessageReadStatus(String deviceType, String oppositeType) {
        return mService.queryMessageReadStatus(deviceType, oppositeType);
    }

    /**
     * The last two arguments are always empty strings; clients cannot set them through this
     * method.
     */
    @Override
    public String readedMessage(String url, String body, int msgId, int ope) {
        return mService.readedMessage(url, body, msgId, ope, "", "");
    }

    @Override
    public void reportDeviceInfo(String appId, String context, String netWorkType,
                                 String ssid, String version, String tcpdispatchIP,
                                 int tcpDispatchPort, int packetTimeOut) {
        // Calls the native layer directly rather than through mService, so it does not depend on
        // setIMService; the final argument is always empty.
        NativeInterface.reportDeviceInfo(appId, context, netWorkType,
                ssid, version, tcpdispatchIP, tcpDispatchPort, packetTimeOut, "");
    }

    @Override
    public String sendMessage(ECMessage message) {
        return mService.sendMessage(message);
    }

    @Override
    public void setCallback(IChatServiceCallback cb) {
        // RemoteCallbackList keeps one entry per binder, so registering the same callback twice
        // has no extra effect and one unregisterCallback removes it.
        mCallbackList.register(cb);
    }

    @Override
    public String setContactToTop(String buyerId, boolean bool) {
        return mService.setContactToTop(buyerId, bool);
    }

    /**
     * Must be called before any forwarding method or initRecordManager can use the native service.
     */
    public void setIMService(IMNativeServiceImpl service) {
        mService = service;
    }

    public void setOnControllerCommandListener(OnControllerCommandListener listener) {
        mControllerCommandListener = listener;
    }
    
    @Override
    public String setPushDisplayDetail(int body) {
        return mService.setPushDisplayDetail(body);
    }

    public void setVersion(int version, int initCount) {
        mService.setVersion(version, initCount);
    }

    /**
     * Returns the new recording's serial as a RetValueSerialNumber string, code 170005 if a
     * recording is already active, or 170010 when the service refuses to start or throws
     * ECRecordException. initRecordManager runs first so the record manager reports to this stub.
     */
    @Override
    public String startVoiceRecording(String fileName) {
        try {
            initRecordManager();
            if(isRecording()) {
                ECLogger.e(TAG, "SDK is recording now.");
                return RetValueSerialNumber.from(170005);
            }
            final int recordingSerialNumber = NativeInterface.getSerialNumber();
            // Stored before the service starts so record callbacks raised during start already
            // carry this serial; a refused start resets it to -1 below.
            mRecordingSerialNumber = recordingSerialNumber;
            boolean bool = mService.startVoiceRecording(recordingSerialNumber, fileName);
            if (bool) {
                return RetValueSerialNumber.fromSerialNum(mRecordingSerialNumber);
            } else {
                mRecordingSerialNumber = -1;
            }
        } catch ( ECRecordException e ) {
            ECLogger.printErrStackTrace(TAG, e, "get ECRecordException on startVoiceRecording");
        }
        return RetValueSerialNumber.from(170010);
    }

    /**
     * Synchronized so overlapping stop calls run one at a time. When recording and the service
     * reports a successful stop, the broadcast is left to the inner callback's onRecordComplete.
     * When nothing is recording, or the stop fails, onRecordingComplete is broadcast at once with
     * the current serial, which is 0 or -1 if no recording was active.
     */
    @Override
    public synchronized void stopVoiceRecording() throws RemoteException {
        ECLogger.d("SDK_VOICE", "【4】底层服务 stopVoiceRecording() 被调用，线程: " + Thread.currentThread().getName());
        final boolean isRecording = isRecording();
        if(isRecording) {
            boolean stopResult = mService.stopVoiceRecording();
            ECLogger.d("SDK_VOICE", "【5】mService.stopVoiceRecording() 返回: " + stopResult);
            if(stopResult) {
                return;
            }
            ECLogger.i(TAG, "stopVoiceRecording stopResult %b", false);
        }
        ECLogger.d("SDK_VOICE", "【6】停止失败或未录音，直接回调 onRecordingComplete");
        ECLogger.i(TAG, "stopVoiceRecording fail ,isRecording %b", isRecording);
        sCallbackProxy.onRecordingComplete(mRecordingSerialNumber);
    }

    @Override
    public void unregisterCallback(IChatServiceCallback cb) {
        mCallbackList.unregister(cb);
    }

    @Override
    public String uploadVTMFile(String fileFromPath) {
        return mService.uploadVTMFile(fileFromPath);
    }

    /**
     * Lets broadcastCallback apply one call to each client; a RemoteException thrown by an
     * implementation is ignored for that client only.
     */
    public interface ServiceCallbackWrapper {

        void call(IChatServiceCallback callback) throws RemoteException;
    }

    /**
     * Return true to consume a send result so no onSendMessageComplete is broadcast for it.
     */
    public interface OnControllerCommandListener {

        boolean onHandleControllerCommand(int serialNumber, int retryStatus);
    }
}
