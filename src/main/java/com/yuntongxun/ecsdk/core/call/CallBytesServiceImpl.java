/*
 * Receives raw audio and video byte callbacks from the native layer and relays them to an
 * IVoIPServiceCallback. init creates the instance, stores the callback and registers
 * onBytesCallBack with ICallBytesNative by name and JNI signature. Native then calls it with an
 * event code. The code selects either a plain notification or a processing step whose returned
 * bytes go back to native.
 */
package com.yuntongxun.ecsdk.core.call;

import android.content.Context;
import android.os.RemoteException;

import com.yuntongxun.ecsdk.core.IService;
import com.yuntongxun.ecsdk.core.InnerCallBytes;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.jni.ICallBytesNative;
import com.yuntongxun.ecsdk.core.service.IVoIPServiceCallback;

public class CallBytesServiceImpl extends IService {
    private static final String TAG = ECLogger.getLogger(CallBytesServiceImpl.class);
    /**
     * Set only by init. While it is null, notification events do nothing and processing events
     * return the input bytes unchanged.
     */
    private IVoIPServiceCallback mServicePoxy;
    public static final int EVENT_AUDIO_DATA_PROCESS = 17;
    public static final int EVENT_VIDEO_DATA_PROCESS = 18;

    public CallBytesServiceImpl(Context context) {
        super(context);
    }

    private Object onAudio(String callid, byte[] bytes) {
        if(mServicePoxy != null) {
            try {
                mServicePoxy.onAudioDataCb(callid, bytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private Object onVideo(String callid, byte[] bytes) {
        if(mServicePoxy != null) {
            try {
                mServicePoxy.onVideoDataCb(callid, bytes);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Wraps the buffer and its length in InnerCallBytes, lets the callback act on it, and returns
     * its outBytes field. After a RemoteException, outBytes is still returned.
     */
    private Object OnCallProcessDataEvent(boolean flag, byte[] data, int len) {
        if(mServicePoxy != null) {
            InnerCallBytes b = new InnerCallBytes(data, len);
            try {
                mServicePoxy.onCallProcessData(flag, b);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return b.outBytes;
        }
        return data;
    }


    public Object onBytesCallBack(int event, String callid, byte[] data, int flag) {
        switch (event) {
            // audio data callback
            case 92100:
                onAudio(callid, data);
                return null;
            // video data callback
            case 92101:
                onVideo(callid, data);
                return null;
            case EVENT_AUDIO_DATA_PROCESS:
            case EVENT_VIDEO_DATA_PROCESS:
                // The trailing int is passed on as the data length here; the boolean is true for
                // video (18) and false for audio (17).
                return OnCallProcessDataEvent(EVENT_AUDIO_DATA_PROCESS != event, data, flag);
        }
        // Unknown event codes are ignored and return null.
        return null;
    }

    public static CallBytesServiceImpl init(Context context, IVoIPServiceCallback serviceCallback) {
        CallBytesServiceImpl s = new CallBytesServiceImpl(context);
        s.mServicePoxy = serviceCallback;
        // The name and signature must match onBytesCallBack(int, String, byte[], int) returning
        // Object exactly, or native cannot find the method. Renaming it or changing its parameters
        // breaks delivery.
        ICallBytesNative.setBytesCallBackParams(s, "onBytesCallBack", "(ILjava/lang/String;[BI)Ljava/lang/Object;");
        return s;
    }

}
