/*
 * Static holder for the process-wide call service; getVoip returns null until setVoip is called.
 */
package app.core;

import com.yuntongxun.plugin.voip.CallService;

public class VoipHolder {
    private static CallService voipObj;

    public static void setVoip(CallService voip) {
        voipObj = voip;
    }
    public static CallService getVoip() {
        return voipObj;
    }

    public static CallService getCallService() {
        return voipObj;
    }
}
