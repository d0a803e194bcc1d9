/*
 * Keeps one lazily created car API handle and uses its system-policy service to request or release
 * the microphone for voice recording. The single instance lives in the nested factory class. Each
 * request or release calls init first, so the handle is created on first use, and when init fails
 * nothing else happens.
 */
package com.yuntongxun.ecsdk.core.voip;

import android.util.Log;

import com.ecarx.sdk.openapi.IeCarXAPI;
import com.ecarx.sdk.openapi.IeCarXAPIFactory;
import com.ecarx.sdk.syspolicy.ISysPolicyAPI;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;

public class AudioUtil {

    private static final String TAG = "AudioUtil";

    private IeCarXAPI carXAPI;

    public static AudioUtil getInstance() {
        return AudioUtilFactory.getInstance2();
    }

    public static class AudioUtilFactory {
        /**
         * Built when the nested class is first initialised, which the first getInstance call
         * triggers.
         */
        private static AudioUtil instance = new AudioUtil();

        private AudioUtilFactory() {
        }

        public static AudioUtil getInstance2() {
            return instance;
        }
    }

    /**
     * Any exception while creating the handle is swallowed and leaves it null, so the next request
     * or release tries again.
     */
    public void init() {
        try {
            if (null == carXAPI) {
                carXAPI = IeCarXAPIFactory.createECarXAPI(YuntxPushCore.getContext());
            }
        } catch (Exception e) {
        }
    }

    public void releasMicFocus(MicFocusCallback callback) {
        ECLogger.e(TAG, "releasMicFocus call");
        init();
        Log.d("third", "releasMicFocus carXAPI");
        if (null != carXAPI) {
            ISysPolicyAPI sysPolicyAPI = carXAPI.getSysPolicyApi();
            Log.d("third", "sysPolicyAPI=" + sysPolicyAPI);
            if (null != sysPolicyAPI) {
                // The release result code is only written to the log.
                int audioPolicyRequestResultRelease = sysPolicyAPI.releaseMICForVoiceRecording();
                Log.d("third", "audioPolicyRequestResultRelease=" + audioPolicyRequestResultRelease);
            }
        }

    }

    public void requestMicFocus(MicFocusCallback callback) {
        ECLogger.e(TAG, "requestMicFocus call");
        init();
        if (null != carXAPI) {
            ISysPolicyAPI sysPolicyAPI = carXAPI.getSysPolicyApi();
            if (null != sysPolicyAPI) {
                // Unlike the release, the return value of this request is not read.
                sysPolicyAPI.requestUseMICForVoiceRecording();
            }
        }
    }

    private AudioUtil() {
        super();
    }

    public interface MicFocusCallback {
        public void resultCallback(MicFocusResult result);
    }

    public enum MicFocusResult {
        SUCCEEDED, FAILED_NO_API, FAILED_OTHER;
    }

}
