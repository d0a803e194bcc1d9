/*
 * Bridges a VoIP call engine and its client processes over Binder. Client requests for calls,
 * recording, rendering and media settings are mostly forwarded to the NativeVoIPServiceImpl and
 * CallSetupServiceImpl installed by setNativeVoIPServiceImpl; a few go straight to
 * ICallBytesNative, YuntxPushCore or ThirdPluginDataCache. Events travel the other way. The engine
 * calls the OnCallEvent methods and public render hooks here, and each of them hands the event to
 * one static in-process callback proxy. The proxy fans it out to every client in the
 * RemoteCallbackList, which it finds through the static INSTANCE; the constructor sets INSTANCE
 * and destroy clears it, so events raised with no live instance are dropped.
 */
package com.yuntongxun.ecsdk.core.service;

import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.Logger;
import com.yuntongxun.ecsdk.VideoRatio;
import com.yuntongxun.ecsdk.VoipMediaChangedInfo;
import com.yuntongxun.ecsdk.core.InnerCallBytes;
import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.ThirdPluginDataCache;
import com.yuntongxun.ecsdk.core.call.CallBytesServiceImpl;
import com.yuntongxun.ecsdk.core.call.CallSetupServiceImpl;
import com.yuntongxun.ecsdk.core.call.NativeVoIPServiceImpl;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.ICallBytesNative;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.CallEvents;
import com.yuntongxun.ecsdk.core.setup.InnerCallBackEntity;
import com.yuntongxun.ecsdk.core.voip.OnPermissionCallback;
import com.yuntongxun.ecsdk.core.voip.ViESurfaceRenderer;

import org.json.JSONObject;

public class VoIPServiceStub extends IVoIPService.Stub implements NativeVoIPServiceImpl.OnCallEvent {

    /**
     * Also read by the static proxy through getTag, because the proxy has no outer instance.
     */
    private static final String TAG = ECLogger.getLogger(VoIPServiceStub.class);

    /**
     * Clients registered through setCallback. The list links to each client's binder death so dead
     * clients are dropped, and a broadcast walks a fixed snapshot taken between beginBroadcast and
     * finishBroadcast.
     */
    private final RemoteCallbackList<IVoIPServiceCallback> mCallbackList = new RemoteCallbackList<IVoIPServiceCallback>();
    /**
     * Engine that most client requests are delegated to. It stays null until
     * setNativeVoIPServiceImpl runs, and every delegating method dereferences it without a check,
     * so that setter must be called first.
     */
    private NativeVoIPServiceImpl mServiceImpl;

    /**
     * Handles media-type switching and DTMF sending; it is installed together with mServiceImpl
     * and is also null until then.
     */
    private CallSetupServiceImpl mCallSetupServiceImpl;

    /**
     * Created in the constructor with the callback proxy; it stays null when the native library
     * cannot be linked.
     */
    private CallBytesServiceImpl mCallBytesServiceImpl;


    /**
     * Last constructed stub. It is set in the constructor and cleared in destroy, and the static
     * proxy reads it to reach the callback list, so only the most recent live stub's clients
     * receive broadcasts.
     */
    private static VoIPServiceStub INSTANCE;

    /**
     * proxy callback
     */
    private static final IVoIPServiceCallback sCallbackProxy = new IVoIPServiceCallback.Stub() {

        // Runs wrapper.call once for each registered client. The method is synchronized on the
        // proxy object, and so is isUseOpenGL2, so two broadcasts never overlap;
        // RemoteCallbackList allows only one broadcast in progress at a time.
        private synchronized void broadcastCallback(
                ServiceCallbackWrapper wrapper) {
            final VoIPServiceStub instance = VoIPServiceStub
                    .getInstance();
            // INSTANCE is null before the first stub is built and again after destroy; in both
            // cases the event is dropped without reaching any client.
            if (instance == null) {
                return;
            }
            // The proxy is a static object with no enclosing stub, so it reaches the private list
            // through this static accessor.
            final RemoteCallbackList<IVoIPServiceCallback> callbackList = VoIPServiceStub.getCallbackList(instance);
            if (callbackList != null) {
                // Broadcast to all registered clients.
                final int mN = callbackList
                        .beginBroadcast();
                try {
                    for (int i = 0; i < mN; i++) {
                        // Failures are caught per client, so a dead or throwing client does not
                        // stop delivery to the clients after it.
                        try {
                            final IVoIPServiceCallback iScc
                                    = callbackList.
                                    getBroadcastItem(i);
                            // The byte array the wrapper returns is ignored; every wrapper in this
                            // proxy returns an empty one.
                            wrapper.call(iScc);
                        } catch (RemoteException e) {
                            // The RemoteCallbackList will take care of
                            // removing the dead object.
                            ECLogger.printErrStackTrace(VoIPServiceStub.getTag(), e,
                                    "Caught RemoteException in broadcast");
                        } catch (RuntimeException e) {
                            ECLogger.printErrStackTrace(VoIPServiceStub.getTag(), e,
                                    "Caught RuntimeException in broadcast");
                        }
                    }
                } finally {
                    // In the finally block so it runs even when a wrapper throws something not
                    // caught above; otherwise the list would stay mid-broadcast and the next
                    // beginBroadcast would throw IllegalStateException.
                    callbackList.finishBroadcast();
                }
            }
        }

        @Override
        public void onThirdIncomingCallReceived(final String callid, final int type,
                                                final String impl) throws RemoteException {
            // Each override below captures its final or effectively final arguments in an
            // anonymous wrapper and broadcasts it, so every registered client receives the same
            // call with the same values.
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onThirdIncomingCallReceived(callid, type, impl);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onThirdReceMessage(final String callid, final int length)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onThirdReceMessage(callid, length);
                    return new byte[0];
                }
            });
        }


        @Override
        public void onMediaChanged(final VoipMediaChangedInfo mediaChanged) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onMediaChanged(mediaChanged);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onMakeCallback(final int localcode, final int reason)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onMakeCallback(localcode, reason);
                    return new byte[0];
                }
            });

        }

        @Override
        public void onSwitchCallMediaTypeRequest(final String callid, final String mediaType)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onSwitchCallMediaTypeRequest(callid, mediaType);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onVideoDataCb(final String callid, final byte[] data)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onVideoDataCb(callid, data);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onAudioDataCb(final String callid, final byte[] data)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onAudioDataCb(callid, data);
                    return new byte[0];
                }
            });
        }


        @Override
        public void onSwitchCallMediaTypeResponse(final String callid, final String mediaType)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onSwitchCallMediaTypeResponse(callid, mediaType);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onDrawBitmap(final String name, final Bitmap bitmap, final Rect rect)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onDrawBitmap(name, bitmap, rect);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onInitSurfaceView(final String user)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onInitSurfaceView(user);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onStartRecordP2P(final int tcpMsgIdOut, final String callId, final int result, final String callback)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback iScc)
                        throws RemoteException {
                    // The wrapper's parameter is named iScc here because the enclosing method
                    // already has a String parameter called callback.
                    iScc.onStartRecordP2P(tcpMsgIdOut, callId, result, callback);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onStopRecordP2P(final int tcpMsgIdOut, final String callId, final int result, final String callback)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback iScc)
                        throws RemoteException {
                    iScc.onStopRecordP2P(tcpMsgIdOut, callId, result, callback);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onRecordP2pSwitchMember(final int tcpMsgIdOut, final String callId, final int result, final String callback)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback iScc)
                        throws RemoteException {
                    iScc.onRecordP2pSwitchMember(tcpMsgIdOut, callId, result, callback);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onRecordP2pGetFileList(final int tcpMsgIdOut, final String callId, final int result, final String callback)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback iScc)
                        throws RemoteException {
                    iScc.onRecordP2pGetFileList(tcpMsgIdOut, callId, result, callback);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onRecordP2pDelete(final int tcpMsgIdOut, final String callId, final int result, final String callback)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback iScc)
                        throws RemoteException {
                    iScc.onRecordP2pDelete(tcpMsgIdOut, callId, result, callback);
                    return new byte[0];
                }
            });
        }


        // The cut argument is never read in this override; size alone decides whether the data
        // goes out whole or in slices.
        @Override
        public void onReDraw(final String name, final int width, final int height,
                             final byte[] data, final int size, final boolean cut)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    // Payloads whose size reaches this threshold are sent as several fixed-size
                    // slices plus a tail; anything smaller goes to each client in a single call.
                    if (size >= 2147483547) {
                        Logger.e(TAG, "切分--------------准备");
                        int page = 1073741773;
                        // Worked example: with size 2147483547, count is 2147483547 / 1073741773 =
                        // 2 and left is 2147483547 - 2 * 1073741773 = 1. So two full slices and a
                        // one-byte tail are sent.
                        int count = size / page;
                        int left = size - page * count;
                        Logger.e(TAG, "left " + left + " count " + count);

                        for (int i = 0; i < count; i++) {
                            byte[] prefix = new byte[page];
                            // Slice i covers bytes i * page up to (i + 1) * page of data and is
                            // copied into a fresh array for each call.
                            System.arraycopy(data, i * page, prefix, 0, page);
                            Logger.e(TAG, "切分--------------开始");
                            // Every full slice carries the total size and cut true. Only the tail
                            // goes out with cut false, which marks the final piece.
                            callback.onReDraw(name, width, height, prefix, size, true);
                            Logger.e(TAG, "切分--------------中");
                        }

                        byte[] tail = new byte[left];
                        System.arraycopy(data, page * count, tail, 0, left);
                        callback.onReDraw(name, width, height, tail, size, false);
                        Logger.e(TAG, "切分--------------完毕" + data.toString() + "----" + data.length + "字节--" + data[100]);
                    } else {
                        Logger.e(TAG, "非切分--------------length " + size);
                        // Below the threshold the whole buffer is passed through unchanged with
                        // cut false.
                        callback.onReDraw(name, width, height, data, size, false);
                    }
                    return new byte[0];
                }
            });
        }

        @Override
        public void onCmdSend(final int event, final int reason)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onCmdSend(event, reason);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onCallEvents(final CallEvents event)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onCallEvents(event);
                    return new byte[0];
                }
            });
        }


        @Override
        public void deleteAllCaptureRender() throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback mScc)
                        throws RemoteException {
                    mScc.deleteAllCaptureRender();
                    return new byte[0];
                }
            });
        }

        // Unlike broadcastCallback, this asks the clients in order and returns the first answer
        // that comes back without an exception. Clients that throw are logged and skipped, and
        // false is returned when no client answers, the list is empty or no instance exists.
        @Override
        public synchronized boolean isUseOpenGL2(final String name) throws RemoteException {
            final VoIPServiceStub instance = VoIPServiceStub
                    .getInstance();
            if (instance == null) {
                return false;
            }

            boolean support = false;
            final RemoteCallbackList<IVoIPServiceCallback> callbackList = VoIPServiceStub.getCallbackList(instance);
            if (callbackList != null) {
                // The first client that answers decides.
                final int mN = callbackList
                        .beginBroadcast();
                try {
                    for (int i = 0; i < mN; i++) {
                        try {
                            final IVoIPServiceCallback iScc
                                    = callbackList.
                                    getBroadcastItem(i);
                            support = iScc.isUseOpenGL2(name);
                            // A return inside try still runs the finally block, so finishBroadcast
                            // also runs on this early exit.
                            return support;
                        } catch (RemoteException e) {
                            // The RemoteCallbackList will take care of
                            // removing the dead object.
                            ECLogger.printErrStackTrace(VoIPServiceStub.getTag(), e,
                                    "Caught RemoteException in broadcast");
                        } catch (RuntimeException e) {
                            ECLogger.printErrStackTrace(VoIPServiceStub.getTag(), e,
                                    "Caught RuntimeException in broadcast");
                        }
                    }
                } finally {
                    callbackList.finishBroadcast();
                }
            }
            return support;
        }

        @Override
        public void SetCoordinates(final String user, final float fromX,
                                   final float fromY, final float toX, final float toY)
                throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.SetCoordinates(user, fromX, fromY, toX, toY);
                    return new byte[0];
                }
            });
        }


        @Override
        public void deleteRender(final String user) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.deleteRender(user);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onProvideAudioData(final InnerCallBytes callBytes) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onProvideAudioData(callBytes);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onCallProcessData(final boolean send, final InnerCallBytes callBytes) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onCallProcessData(send, callBytes);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onDtmfReceived(String callid, char dtmf) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onDtmfReceived(callid, dtmf);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onResumeCall(final String callid, final int reason, final int mediaType) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onResumeCall(callid, reason, mediaType);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onPauseCall(final String callid, final int reason, final int mediaType) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onPauseCall(callid, reason, mediaType);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onFloorEventNotify(final String callid, final int confType, final int eventType) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onFloorEventNotify(callid, confType, eventType);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onInviteResult(final int reason, final int mediaType) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onInviteResult(reason, mediaType);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onFloorStatusNotify(String callid, int status) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onFloorStatusNotify(callid, status);
                    return new byte[0];
                }
            });
        }

        @Override
        public void onVideoRatioChanged(final VideoRatio videoRatio) throws RemoteException {
            broadcastCallback(new ServiceCallbackWrapper() {
                @Override
                public byte[] call(IVoIPServiceCallback callback)
                        throws RemoteException {
                    callback.onVideoRatioChanged(videoRatio);
                    return new byte[0];
                }
            });
        }
    };


    /**
     * One unit of work that broadcastCallback runs once per client. A RemoteException or
     * RuntimeException it throws is caught and logged there, not passed to the sender of the
     * event.
     */
    public interface ServiceCallbackWrapper {

        byte[] call(IVoIPServiceCallback callback) throws RemoteException;
    }


    /**
     * Hands out the shared static proxy. The constructor passes this same object to
     * CallBytesServiceImpl.init, so events raised from there also reach every registered client.
     */
    public IVoIPServiceCallback getAudioProxy() {
        return sCallbackProxy;
    }

    /**
     * Returns the engine through its OnPermissionCallback view; the result is null before
     * setNativeVoIPServiceImpl.
     */
    public OnPermissionCallback getCallService() {
        return mServiceImpl;
    }

    /**
     * INSTANCE is set first, so broadcasts raised during CallBytesServiceImpl.init already find
     * this stub. An UnsatisfiedLinkError from loading the native library is logged and swallowed,
     * so construction still completes and mCallBytesServiceImpl stays null.
     */
    public VoIPServiceStub() {
        INSTANCE = this;
        try {
            mCallBytesServiceImpl = CallBytesServiceImpl.init(YuntxPushCore.getContext(), sCallbackProxy);
        } catch (UnsatisfiedLinkError link) {
            ECLogger.printErrStackTrace(TAG, link, "get UnsatisfiedLinkError on CallBytesServiceImpl init");
        }
    }

    public static VoIPServiceStub getInstance() {
        return INSTANCE;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Raw-typed accessor used by the static proxy; the stub passed in must not be null.
     */
    public static RemoteCallbackList getCallbackList(VoIPServiceStub stub) {
        return stub.mCallbackList;
    }

    @Override
    public void setCallback(IVoIPServiceCallback ipServiceCallback) throws RemoteException {
        // A client stays registered until it calls unregisterCallback or its process dies.
        mCallbackList.register(ipServiceCallback);
    }

    @Override
    public void unregisterCallback(IVoIPServiceCallback ipServiceCallback) throws RemoteException {
        mCallbackList.unregister(ipServiceCallback);
    }

    /**
     * Kills the callback list first, which drops all clients and refuses later registrations, so
     * nothing is delivered while the engine releases. Then it releases the engine and clears
     * INSTANCE, so later proxy events return at once; mServiceImpl itself is not cleared.
     */
    public void destroy() {
        if (null != mCallbackList) {
            mCallbackList.kill();
        }

        if (null != mServiceImpl) {
            mServiceImpl.release();
        }
        if (INSTANCE == this) {
            INSTANCE = null;
        }
    }

    @Override
    public void rejectCall(String callid, int reason) throws RemoteException {
        mServiceImpl.rejectCall(callid, reason);
    }

    @Override
    public void acceptCall(String callid) throws RemoteException {
        // Any result from the engine is discarded here; acceptCallForResult makes the same engine
        // call and returns its int.
        mServiceImpl.acceptCall(callid);
    }

    /**
     * releaseCall ends the call named by callid, while releaseCurrentCall takes no id and leaves
     * the choice of call to the engine.
     */
    @Override
    public void releaseCall(String callid) throws RemoteException {
        mServiceImpl.releaseCall(callid);
    }

    @Override
    public void releaseCurrentCall() throws RemoteException {
        mServiceImpl.releaseCurrentCall();
    }

    public void onDeRegisterNativeObject() {

    }

    public void onRegisterNativeObject(long nativehandle) {

    }

    @Override
    public int setLocalShareDevice(String callid, boolean useLocal) throws RemoteException {
        return mServiceImpl.setLocalShareDevice(callid, useLocal);
    }


    @Override
    public String getData(int what, String callId) throws RemoteException {
        return mServiceImpl.getData(what, callId);
    }

    public void queryCall(int reason, String call) throws RemoteException {
        // Not part of the Binder interface, so it can only be called from this process; it
        // forwards both arguments unchanged.
        mServiceImpl.queryCall(reason, call);
    }

    @Override
    public String makeCallBack(InnerCallBackEntity callBackEntity) throws RemoteException {
        // A null entity or an empty called number is rejected here. The error serial built from
        // the fixed code is returned and the engine is never called.
        if (null == callBackEntity || ECSDKUtils.isNullOrNil(
                callBackEntity.getCalled())) {
            ECLogger.e(TAG, "call params error callBackEntity " + callBackEntity);
            return RetValueSerialNumber.from(170012);
        }
        return mServiceImpl.makeCallBack(callBackEntity);
    }

    @Override
    public String stopRecordP2P(String appid, String callId) throws RemoteException {
        return mServiceImpl.stopRecordP2P(appid, callId);
    }

    @Override
    public String recordP2pDelete(String appid, String callId, String nonce, String timestamp) throws RemoteException {
        return mServiceImpl.recordP2pDelete(appid, callId, nonce, timestamp);
    }

    @Override
    public void setIncomingCallIntent(PendingIntent it) {
        ECLogger.d(TAG, "set IncomingCall Intent");
        // Only stores the PendingIntent in YuntxPushCore; nothing in this class sends it.
        YuntxPushCore.setCallIntent(it);

    }

    @Override
    public void changeDestRect(String user, Rect destRect) throws RemoteException {
        // Renderers are looked up per user in YuntxPushCore. A null rect, or a user with no
        // renderer, makes the call a silent no-op.
        if (null != destRect) {
            ViESurfaceRenderer renderer = YuntxPushCore.getSurfaceRenderer(user);
            if (null != renderer) {
                renderer.changeDestRect(destRect);
            }
        }
    }

    @Override
    public String makeCall(String callType, String called, String userdata) throws RemoteException {
        // A null or empty callType or called throws IllegalArgumentException instead of returning
        // an error serial as makeCallBack does. CallType.valueOf then throws the same exception
        // type when callType does not exactly match a constant name. userdata is passed on
        // unchecked.
        if (ECSDKUtils.isNullOrNil(callType) || ECSDKUtils.isNullOrNil(called)) {
            throw new IllegalArgumentException(
                    "call params error callType " + callType + " called " + called);
        }

        return mServiceImpl.makeCall(ECVoIPCallManager.CallType.valueOf(callType), called, userdata);
    }

    @Override
    public String resumeCall(String callid) throws RemoteException {
        return mServiceImpl.resume(callid);
    }

    @Override
    public String pauseCall(String callid) throws RemoteException {
        return mServiceImpl.pauseCall(callid);
    }

    @Override
    public String startRecordP2P(String appid, String caller, String called, String recordType,
                                 String mode, String path, String fileName, String format, String userData)
            throws RemoteException {
        return mServiceImpl.startRecordP2P(appid, caller, called, recordType, mode,
                path, fileName, format, userData);
    }

    @Override
    public String recordP2pGetFileList(String appid, String callId) throws RemoteException {
        return mServiceImpl.recordP2pGetFileList(appid, callId);
    }

    @Override
    public String getRemoteUser() throws RemoteException {
        return mServiceImpl.getRemoteUser();
    }

    @Override
    public String getValue(String key) throws RemoteException {
        // Answered from ThirdPluginDataCache in this process, without going through the engine.
        return ThirdPluginDataCache.getValue(key);
    }

    /**
     * This and the OnCallEvent methods after it are entered from the engine and forward to the
     * proxy. Because the proxy is an in-process object, this is a plain method call, and
     * per-client failures are already caught inside broadcastCallback.
     */
    @Override
    public void onInviteResult(int reason, int mediaType) {
        try {
            sCallbackProxy.onInviteResult(reason, mediaType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDtmfReceived(String callId, char dtmf) {
        try {
            sCallbackProxy.onDtmfReceived(callId, dtmf);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResumeCall(String callid, int reason, int mediaType) {
        try {
            sCallbackProxy.onResumeCall(callid, reason, mediaType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPauseCall(String callid, int reason, int mediaType) {
        try {
            sCallbackProxy.onPauseCall(callid, reason, mediaType);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter order differs from the proxy's: json comes first here, callid first there. The
     * catch covers every Exception, so malformed JSON or a missing or non-numeric key only prints
     * a trace, and no event is broadcast.
     */
    @Override
    public void onFloorEventNotify(String json, String callid) {
        try {
            // The event arrives as JSON carrying "callType" and "eventType".
            JSONObject object = new JSONObject(json);
            // Worked example: for json {"callType":1,"eventType":3}, every client receives
            // onFloorEventNotify(callid, 1, 3).
            sCallbackProxy.onFloorEventNotify(callid, object.getInt("callType"), object.getInt("eventType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onThirdIncomingReceived(String callid, int type, String inviter) {
        try {
            sCallbackProxy.onThirdIncomingCallReceived(callid, type, inviter);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onThirdReceMessage(String callid, int length) {
        try {
            sCallbackProxy.onThirdReceMessage(callid, length);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int setRequestKeyFrameMode(int mode) throws RemoteException {
        return mServiceImpl.setRequestKeyFrameMode(mode);
    }

    @Override
    public void onMediaChanged(VoipMediaChangedInfo mediaChanged) {
        try {
            sCallbackProxy.onMediaChanged(mediaChanged);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMakeCallback(int localcode, int reason) {
        try {
            sCallbackProxy.onMakeCallback(localcode, reason);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallEvents(CallEvents event) {
        try {
            sCallbackProxy.onCallEvents(event);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFloorStatusNotify(String requestId, int status) {
        try {
            // The value that arrives as requestId reaches clients in the callid position.
            sCallbackProxy.onFloorStatusNotify(requestId, status);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSwitchCallMediaTypeRequest(String callId, String mediatype) {
        try {
            sCallbackProxy.onSwitchCallMediaTypeRequest(callId, mediatype);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSwitchCallMediaTypeResponse(String callId, String mediatype) {
        try {
            sCallbackProxy.onSwitchCallMediaTypeResponse(callId, mediatype);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int acceptCallForResult(String callId) throws RemoteException {
        // Same engine call as acceptCall, but the engine's int result is returned to the client.
        return mServiceImpl.acceptCall(callId);
    }

    @Override
    public void requestSwitchCallMediaType(String callId, String mediatype) throws RemoteException {
        // The media type text is parsed with CallType.valueOf, so an unknown name throws
        // IllegalArgumentException before mCallSetupServiceImpl is reached.
        this.mCallSetupServiceImpl.requestSwitchCallMediaType(callId, ECVoIPCallManager.CallType.valueOf(mediatype));
    }

    @Override
    public void responseSwitchCallMediaType(String callId, String action) throws RemoteException {
        // action must exactly match a SwitchMediaTypeAction constant name, or valueOf throws
        // before the setup service is called.
        this.mCallSetupServiceImpl.responseSwitchCallMediaType(callId, ECVoIPCallManager.SwitchMediaTypeAction.valueOf(action));
    }


    @Override
    public void sendDTMF(String callId, char dtmf) throws RemoteException {
        this.mCallSetupServiceImpl.sendDTMF(callId, dtmf);
    }

    @Override
    public void setProcessDataEnabled(String callId, boolean send, boolean provideAudioData) throws RemoteException {
        // callId is not passed on. The two flags go straight to ICallBytesNative, and its return
        // code is only logged, never returned to the client.
        int ret = ICallBytesNative.setProcessDataEnabled(send, provideAudioData);
        ECLogger.d(TAG, "setProcessDataEnabled ret %d ", ret);
    }

    @Override
    public int stopAudioRecord(String callId) throws RemoteException {
        // Returns this fixed value without calling the engine or the native layer; callId is not
        // read.
        return 0x000F423F;
    }

    @Override
    public int setLocalCamera(String user, boolean isLocal) throws RemoteException {
        ECLogger.d(TAG, "setLocalCamera " + user + " on " + isLocal);
        return mServiceImpl.setLocalCamera(user, isLocal);
    }

    @Override
    public int setSoftSpeak(String callId, boolean isSoftSpeak) throws RemoteException {
        ECLogger.d(TAG, "setSoftSpeak " + callId + " on " + isSoftSpeak);
        return mServiceImpl.setSoftSpeak(callId, isSoftSpeak);
    }

    @Override
    public void setVideoType(int surfaceType) throws RemoteException {
        ECLogger.d(TAG, "setVideoType " + surfaceType);
        mServiceImpl.setVideoType(surfaceType);
    }

    @Override
    public int setBeautyFilter(boolean beauty) throws RemoteException {
        return mServiceImpl.setBeautyFilter(beauty);
    }

    /**
     * Must run before any delegating method, because it installs both engines at once. A later
     * call replaces both references, and the old engines are not released.
     */
    public void setNativeVoIPServiceImpl(NativeVoIPServiceImpl nativeVoIPServiceImpl, CallSetupServiceImpl callSetupServiceImpl) {
        this.mServiceImpl = nativeVoIPServiceImpl;
        this.mCallSetupServiceImpl = callSetupServiceImpl;
    }

    @Override
    public int setCodecRed(boolean enable) throws RemoteException {
        return mServiceImpl.setCodecRed(enable);
    }

    @Override
    public int resetVideoView(String callId, String resolutionType) throws RemoteException {
        ECLogger.d(TAG, "resetVideoView " + callId + " remoteView " + resolutionType);
        return mServiceImpl.resetVideoView(callId, resolutionType);
    }

    @Override
    public int startRtpDump(String callId, int type, String path, int receive) throws RemoteException {
        return mServiceImpl.startRtpDump(callId, type, path, receive);
    }

    @Override
    public int stopRtpDump(String callId, int type, int receive) throws RemoteException {
        return mServiceImpl.stopRtpDump(callId, type, receive);
    }

    @Override
    public int setCaptureDataCallbackEnabled(boolean enable, boolean frontCamera) throws RemoteException {
        // Goes straight to ICallBytesNative and never reads mServiceImpl, so it does not depend on
        // setNativeVoIPServiceImpl having run.
        return ICallBytesNative.setCaptureDataCallbackEnabled(enable, frontCamera);
    }

    @Override
    public int resetMicCapture(String callId, boolean micCapture) throws RemoteException {
        ECLogger.d(TAG, "resetMicCapture " + callId + " on " + micCapture);
        return mServiceImpl.resetMicCapture(callId, micCapture);
    }

    @Override
    public String recordP2pSwitchMember(String appid, String callId, String caller, String callee, String timestamp) throws RemoteException {
        return mServiceImpl.recordP2pSwitchMember(appid, callId, caller, callee, timestamp);
    }

    /**** native service ****/

    @Override
    public void onSendCmd(int cmdType, int error) {
        try {
            // Engine command results reach clients as onCmdSend with the same two ints in the same
            // order.
            sCallbackProxy.onCmdSend(cmdType, error);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void onReDraw(String user, int w, int h, byte[] data, int length) {
        try {
            // Frames this large are handed over in slices
            boolean cut = length >= 2147483547;
            // length, not data.length, is what the proxy compares against the threshold and sends
            // as size with every piece.
            sCallbackProxy.onReDraw(user, w, h, data, length, cut);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void onDrawBitmap(String user, Bitmap bitmap, Rect rect) {
        try {
            sCallbackProxy.onDrawBitmap(user, bitmap, rect);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void deleteAllCaptureRender() {
        try {
            sCallbackProxy.deleteAllCaptureRender();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    public void deleteRender(String user) {
        try {
            sCallbackProxy.deleteRender(user);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void onInitSurfaceView(String user) {
        try {
            sCallbackProxy.onInitSurfaceView(user);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public boolean isUseOpenGL2(String user) {
        try {
            // Gives the first client's answer as the proxy collects it, or false when there is no
            // client, no instance or a RemoteException.
            return sCallbackProxy.isUseOpenGL2(user);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setCoordinates(String user, float left, float top, float right, float bottom) {
        try {
            // left, top, right and bottom map to the proxy's fromX, fromY, toX and toY in that
            // order.
            sCallbackProxy.SetCoordinates(user, left, top, right, bottom);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onStartRecordP2P(int tcpMsgIdOut, String callId, int reason, String jsonContent) {
        try {
            // The recording results are forwarded with the engine's reason in the clients' result
            // position and jsonContent as their callback string; the three methods below follow
            // the same mapping.
            sCallbackProxy.onStartRecordP2P(tcpMsgIdOut, callId, reason, jsonContent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStopRecordP2P(int tcpMsgIdOut, String callId, int reason, String jsonContent) {
        try {
            sCallbackProxy.onStopRecordP2P(tcpMsgIdOut, callId, reason, jsonContent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordP2pSwitchMember(int tcpMsgIdOut, String callId, int reason, String jsonContent) {
        try {
            sCallbackProxy.onRecordP2pSwitchMember(tcpMsgIdOut, callId, reason, jsonContent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordP2pGetFileList(int tcpMsgIdOut, String callId, int reason, String jsonContent) {
        try {
            sCallbackProxy.onRecordP2pGetFileList(tcpMsgIdOut, callId, reason, jsonContent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRecordP2pDelete(int tcpMsgIdOut, String callId, int reason, String jsonContent) {
        try {
            sCallbackProxy.onRecordP2pDelete(tcpMsgIdOut, callId, reason, jsonContent);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoRatioChanged(final VideoRatio videoRatio) {
        try {
            // Like the other engine hooks, this only prints a stack trace if the proxy throws; the
            // engine never sees the failure.
            sCallbackProxy.onVideoRatioChanged(videoRatio);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
