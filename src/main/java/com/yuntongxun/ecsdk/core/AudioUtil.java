/*
 * Requests and releases the car system's microphone for voice recording through the eCarX system
 * policy API. A single shared instance lazily creates the API object from the push core's context.
 * Each request or release call first retries that creation, so a failed attempt is tried again on
 * the next call. Both calls do nothing when the API or its policy interface is unavailable.
 */
package com.yuntongxun.ecsdk.core;

import android.util.Log;

import com.ecarx.sdk.openapi.IeCarXAPI;
import com.ecarx.sdk.openapi.IeCarXAPIFactory;
import com.ecarx.sdk.syspolicy.ISysPolicyAPI;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;

public class AudioUtil {

    /**
     *
     * @return AudioUtil
     */
    public static AudioUtil getInstance(){
        // The holder class is initialised on the first call, and the single instance is created
        // then.
        return AudioUtilFactory.instance;
    }
    public static class AudioUtilFactory {
        private static AudioUtil instance = new AudioUtil();

        private AudioUtilFactory() {
        }
    }
    private AudioUtil() {
    }
    private static final String TAG = "AudioUtil";
    private IeCarXAPI carXAPI ;
    public void init(){
        // Exceptions are swallowed and leave carXAPI null, which both callers check before using
        // it.
        try {
            if (carXAPI == null) {
                carXAPI = IeCarXAPIFactory.createECarXAPI(YuntxPushCore.getContext());
            }
        } catch (Exception e) {
        }
    }
    public void releasMicFocus(final MicFocusCallback callback){
        ECLogger.e(TAG,"releasMicFocus call");
        init();
        Log.d("third", "releasMicFocus carXAPI");

        if (carXAPI != null) {
            // 1.1.获得策略权限API
            ISysPolicyAPI sysPolicyAPI = carXAPI.getSysPolicyApi();
            Log.d("third", "sysPolicyAPI="+sysPolicyAPI);
            if (sysPolicyAPI != null){
                // The release result is only written to the log.
                Log.d("third", "audioPolicyRequestResultRelease="+sysPolicyAPI.releaseMICForVoiceRecording());
            }
        }
    }
    public void requestMicFocus(final MicFocusCallback callback){
        ECLogger.e(TAG,"requestMicFocus call");
        init();
        if (carXAPI != null) {
            // 1.1.获得策略权限API
            ISysPolicyAPI sysPolicyAPI = carXAPI.getSysPolicyApi();
            if (sysPolicyAPI != null){
                sysPolicyAPI.requestUseMICForVoiceRecording();
            }
        }
    }

    public enum MicFocusResult{
        SUCCEEDED,FAILED_NO_API,FAILED_OTHER
    }
    public interface MicFocusCallback{
        void resultCallback(MicFocusResult result);
    }

}
