/*
 * The conference layer's handle on the SDK: hands out the conference, call and media (RTC)
 * managers of ECDevice, tells whether the device is connected, and sends the conference server's
 * path requests (recording, moderator transfer, layout) through the conference manager. It also
 * keeps the "end for everyone" flag of the current leave. All members are static; getInstance
 * returns the one object that ConferenceService keeps.
 */
package app.core;

import android.util.Base64;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.ecsdk.ECVoIPSetupManager;

import java.nio.charset.StandardCharsets;

public final class ECCapacity {

    private static final ECCapacity INSTANCE = new ECCapacity();

    /** Whether the current leave ends the meeting for everyone (set by endConference). */
    private static boolean endFlag;

    private ECCapacity() {
    }

    public static ECCapacity getInstance() {
        return INSTANCE;
    }

    public static ECConferenceManager getConferenceManager() {
        return ECDevice.getECConferenceManager();
    }

    public static ECVoIPCallManager getVoIPCallManager() {
        return ECDevice.getECVoIPCallManager();
    }

    /** The media manager: camera, preview, loudspeaker and the RTC engine. */
    public static ECVoIPSetupManager getRtcManager() {
        return ECDevice.getECVoIPSetupManager();
    }

    public static ECVoIPSetupManager getVoipSetupManager() {
        return ECDevice.getECVoIPSetupManager();
    }

    public static ECVoIPSetupManager getMediaManager() {
        return ECDevice.getECVoIPSetupManager();
    }

    /** The online state while the device is connected, null while it is not. */
    public static ECDevice.ECDeviceState getConnectionInfo() {
        ECDevice.ECDeviceState state = ECDevice.getECDeviceOnlineState();
        return state == ECDevice.ECDeviceState.ONLINE ? state : null;
    }

    /** Stops the local camera preview when enabled is false. */
    public static void setPreviewEnabled(boolean enabled) {
        ECVoIPSetupManager manager = getMediaManager();
        if (manager != null && manager.getV3RtcEngine() != null && !enabled) {
            manager.getV3RtcEngine().stopPreview(false);
        }
    }

    /**
     * Sends a JSON body to a conference server path; the answer (or the error) reaches listener.
     * Without a conference manager the request is dropped.
     */
    public static void sendRequest(String path, String data, ECConferenceManager.OnConferenceCommonListener listener) {
        ECConferenceManager manager = getConferenceManager();
        if (manager == null) {
            return;
        }
        String body = Base64.encodeToString((data == null ? "" : data).getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        manager.conferenceCommonByPath(path, body, listener);
    }

    public static void postRequest(String path, String data, ECConferenceManager.OnConferenceCommonListener listener) {
        sendRequest(path, data, listener);
    }

    public static void sendCommand(String path, String data, ECConferenceManager.OnConferenceCommonListener listener) {
        sendRequest(path, data, listener);
    }

    public static void setEndFlag(boolean end) {
        endFlag = end;
    }

    public static boolean isEndFlag() {
        return endFlag;
    }

    /** Forgets the state of the last meeting (the end flag) before a new one starts or after one ends. */
    public static void resetState(boolean clear) {
        if (clear) {
            endFlag = false;
        }
    }
}
