/*
 * Receives live-stream events from native code and forwards network state changes to a registered
 * service callback. init builds an instance and registers it with INativeLiveStream as the target
 * of native callbacks, naming the callback method and its JNI signature. setLiveStreamCallback
 * must be called after init, or state events are only logged as errors. For a state event, the
 * liveId is read from the event's JSON and passed on with the state; other event codes are logged
 * and dropped.
 */
package com.yuntongxun.ecsdk.core.jni.live;

import android.content.Context;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.IService;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.INativeLiveStream;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.service.ILiveStreamServiceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStreamProcesser extends IService {

    private static final String TAG = ECLogger.getLogger(LiveStreamProcesser.class);

    private ILiveStreamServiceCallBack mServiceCallback;

    public static final int EVENT_LIVE_STATE = 2000;
    public static final int EVENT_LIVE_VIDEO = 2001;

    public LiveStreamProcesser(Context context) {
        super(context);
    }

    public static LiveStreamProcesser init(Context context) {

        LiveStreamProcesser live = new LiveStreamProcesser(context);

        // The descriptor must match onLiveStreamCallBack(int, String, int, int) returning Object,
        // so renaming that method or changing its parameters breaks the native lookup.
        INativeLiveStream.setLiveStreamCallBackObj(live,
                "onLiveStreamCallBack",
                "(ILjava/lang/String;II)Ljava/lang/Object;");

        return live;
    }

    /**
     * Always returns null, whatever the event; EVENT_LIVE_VIDEO falls to the default branch and is
     * ignored.
     */
    public Object onLiveStreamCallBack(int event, String json, int state, int serialNumber) {
        String info = ECSDKUtils.nullAsNil(json);
        ECLogger.d(TAG, "[onLiveStreamCallBack]  " +
                "event: " + event + ", id: , " +
                "message: " + info + ", state: " + state +
                " ,serialNumber: " + serialNumber);

        switch (event) {
            case EVENT_LIVE_STATE:
                if (mServiceCallback == null) {
                    ECLogger.e(TAG, "notify ui error , callback null ");
                    break;
                }
                try {

                    // A JSON text that lacks liveId or cannot be parsed yields 0 here, and 0 is
                    // still reported with the state.
                    long liveid = getLiveId(json);
                    mServiceCallback.onLiveStreamNetworkStatus(liveid, state);
                } catch (RemoteException e) {
                    ECLogger.printErrStackTrace(TAG, e, "get RemoteException on onLiveStreamNetworkStatus");
                }
                break;
            default:
                break;
        }
        return null;
    }

    public void setLiveStreamCallback(ILiveStreamServiceCallBack cb) {
        mServiceCallback = cb;
    }

    /**
     * Returns 0 when the key is absent or parsing fails. For example, {"state":1} gives 0,
     * {"liveId":42} gives 42, and a non-numeric liveId throws inside the try and also gives 0.
     */
    private long getLiveId(String json) {
        long liveid = 0L;
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("liveId")) {
                liveid = obj.getLong("liveId");
            }
        } catch (JSONException e) {
            ECLogger.printErrStackTrace(TAG, e, "getException on getLivdId");
        }

        return liveid;
    }
}
