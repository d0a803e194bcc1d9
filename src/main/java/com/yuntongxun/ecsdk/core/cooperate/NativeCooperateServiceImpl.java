/*
 * The cooperation part of the SDK core on the native engine (ICooperateNative): each request goes
 * to the engine and answers with its serial-number string. The engine's answers and events come
 * back to onCooperateCallBack, which turns their data into the arguments of the
 * ICooperateServiceCallback set with setICooperServiceCallback; the end of a cooperation goes to
 * the OnCooperateEventListener given to init.
 */
package com.yuntongxun.ecsdk.core.cooperate;

import android.content.Context;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.RetValueSerialNumber;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.ICooperateNative;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.CooperServiceStub;
import com.yuntongxun.ecsdk.core.service.ICooperateServiceCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeCooperateServiceImpl {

    private static final String TAG = ECLogger.getLogger(NativeCooperateServiceImpl.class);

    /** Hears when a cooperation is over (dismissed, or this member left it). */
    public interface OnCooperateEventListener {
        void onCooperateOver(String cooperate);
    }

    private final Context mContext;
    private final OnCooperateEventListener mListener;
    private volatile ICooperateServiceCallback mCallback;

    private NativeCooperateServiceImpl(Context context, OnCooperateEventListener listener) {
        mContext = context;
        mListener = listener;
    }

    /** A new cooperation part, registered with the engine for its answers. */
    public static NativeCooperateServiceImpl init(Context context, OnCooperateEventListener listener) {
        NativeCooperateServiceImpl impl = new NativeCooperateServiceImpl(context, listener);
        ICooperateNative.setCooperateCallBackParams(impl, "onCooperateCallBack",
                "(Ljava/lang/String;IILjava/lang/String;)V");
        return impl;
    }

    public void setICooperServiceCallback(ICooperateServiceCallback callback) {
        mCallback = callback;
    }

    public void release() {
        mCallback = null;
        ICooperateNative.releaseCooperate();
    }

    public String createCooperate(String server) {
        return ICooperateNative.createCooperate(ECSDKUtils.nullAsNil(server));
    }

    public String enterCooperate(String cooperSerialNum, String server) {
        return ICooperateNative.enterCooperate(ECSDKUtils.nullAsNil(cooperSerialNum), ECSDKUtils.nullAsNil(server));
    }

    public String exitCooperate(String cooperSerialNum) {
        return ICooperateNative.exitCooperate(ECSDKUtils.nullAsNil(cooperSerialNum));
    }

    public String dismissCooperate(String cooperSerialNum) {
        return ICooperateNative.dismissCooperate(ECSDKUtils.nullAsNil(cooperSerialNum));
    }

    public String startCooperate(String cooperSerialNum, String cooperate) {
        return ICooperateNative.startCooperate(ECSDKUtils.nullAsNil(cooperSerialNum), ECSDKUtils.nullAsNil(cooperate));
    }

    public String stopCooperate(String cooperSerialNum) {
        return ICooperateNative.stopCooperate(ECSDKUtils.nullAsNil(cooperSerialNum));
    }

    public String sendCooperateCommand(String cooperSerialNum, String command) {
        return ICooperateNative.sendCooperateCommand(ECSDKUtils.nullAsNil(cooperSerialNum), ECSDKUtils.nullAsNil(command));
    }

    public String uploadCooperateFile(String cooperateId, String filePath, String cooperatePath) {
        return ICooperateNative.uploadCooperateFile(ECSDKUtils.nullAsNil(cooperateId), ECSDKUtils.nullAsNil(filePath),
                ECSDKUtils.nullAsNil(cooperatePath));
    }

    public String downloadCooperateFile(String fileUrl, String localPath) {
        return ICooperateNative.downloadCooperateFile(ECSDKUtils.nullAsNil(fileUrl), ECSDKUtils.nullAsNil(localPath));
    }

    /** Invites one member to the current cooperation (entry); without one, 170015. */
    public RetValueSerialNumber sendCooperInvite(String member, CooperServiceStub.CooperEntry entry) {
        if (entry == null || ECSDKUtils.isNullOrNil(member)) {
            return RetValueSerialNumber.from(RetValueSerialNumber.from(170015));
        }
        return RetValueSerialNumber.from(ICooperateNative.sendCooperInvite(member,
                ECSDKUtils.nullAsNil(entry.mCooperSerialNum), ECSDKUtils.nullAsNil(entry.server)));
    }

    /** Called by the engine for every cooperation answer and event. */
    public void onCooperateCallBack(String event, int serialNum, int code, String data) {
        if ("onCooperateOver".equals(event)) {
            if (mListener != null) {
                mListener.onCooperateOver(data);
            }
            return;
        }
        ICooperateServiceCallback cb = mCallback;
        if (cb == null || event == null) {
            ECLogger.e(TAG, "cooperate event %s dropped, no callback", event);
            return;
        }
        try {
            JSONObject json = data != null && data.startsWith("{") ? new JSONObject(data) : new JSONObject();
            String cooperId = json.length() > 0 ? json.optString("cooperId") : ECSDKUtils.nullAsNil(data);
            switch (event) {
                case "onCooperateCreate":
                    cb.onCooperateCreate(serialNum, code, cooperId);
                    break;
                case "onCooperateDismiss":
                    cb.onCooperateDismiss(serialNum, code, cooperId);
                    break;
                case "onCooperateEnter":
                    CooperateEvent enter = new CooperateEvent();
                    enter.cooperId = cooperId;
                    enter.userNames = strings(json.optJSONArray("userNames"));
                    enter.downUrls = strings(json.optJSONArray("downUrls"));
                    enter.page = json.optInt("page");
                    enter.data = json.optString("data");
                    cb.onCooperateEnter(serialNum, code, enter);
                    break;
                case "onCooperateExit":
                    cb.onCooperateExit(serialNum, code, cooperId, json.optString("member"));
                    break;
                case "onCooperateSendCommand":
                    cb.onCooperateSendCommand(serialNum, code, cooperId, json.optString("member"));
                    break;
                case "onCooperateStart":
                    cb.onCooperateStart(serialNum, code, cooperId, strings(json.optJSONArray("fails")));
                    break;
                case "onCooperateStop":
                    cb.onCooperateStop(serialNum, code, cooperId);
                    break;
                case "onUploadFile":
                    cb.onUploadFile(serialNum, code, cooperId);
                    break;
                case "onDownloadFile":
                    cb.onDownloadFile(serialNum, code);
                    break;
                case "notifyByteProgress":
                    cb.notifyByteProgress(serialNum, json.optLong("total"), json.optLong("progress"));
                    break;
                default:
                    ECLogger.e(TAG, "unknown cooperate event " + event);
            }
        } catch (JSONException | RemoteException e) {
            ECLogger.printErrStackTrace(TAG, e, "cooperate event " + event + " failed");
        }
    }

    private static String[] strings(JSONArray array) {
        if (array == null) {
            return null;
        }
        String[] out = new String[array.length()];
        for (int i = 0; i < out.length; i++) {
            out[i] = array.optString(i);
        }
        return out;
    }
}
