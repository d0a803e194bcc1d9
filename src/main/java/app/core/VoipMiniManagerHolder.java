/*
 * Keeps one process-wide holder that lazily creates, and then reuses, a GroupMeetMiniManager and a
 * VoiceMiniManager. It also holds the call intent action and extra keys, and a network check. The
 * holder is built in the static initializer, and getInstance rebuilds it if the reference is ever
 * null.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import com.yuntongxun.plugin.conference.view.widget.GroupMeetMiniManager;
import com.yuntongxun.plugin.conference.view.widget.VoiceMiniManager;

public class VoipMiniManagerHolder {
    public static final String ACTION_CALL = "com.yuntongxun.rongxin.intent.ACTION_VOICE_CALL";
    private static VoipMiniManagerHolder ourInstance;
    /**
     * Created on the first getGroupMeetMiniManager call; later calls return this same object.
     */
    GroupMeetMiniManager mVoipGroupMeetMiniManager;
    VoiceMiniManager mVoipVoiceMiniManager;
    static final String EXTRA_CALL_NUMBER = "com.yuntongxun.rongxin.CALL_NUMBER";
    static final String EXTRA_USERNAME = "com.yuntongxun.rongxin.CALL_USERNAME";
    static final String EXTRA_CALL_SOURCE = "com.yuntongxun.rongxin.CALL_SOURCE";
    static final String EXTRA_PHONE_NUMBER = "com.yuntongxun.rongxin.CALL_PHONE_NUMBER";
    static final String EXTRA_CALL_BACK = "com.yuntongxun.rongxin.CALL_BACK";
    static final String EXTRA_OUT_CALL = "com.yuntongxun.rongxin.CALL_OUT";

    static {
        ourInstance = new VoipMiniManagerHolder();
    }

    public static GroupMeetMiniManager getGroupMeetMiniManager() {
        if (ourInstance == null) {
            getInstance();
        }
        // The manager is created only on the first request, so every caller shares one
        // GroupMeetMiniManager.
        if (getInstance().mVoipGroupMeetMiniManager == null) {
            getInstance().mVoipGroupMeetMiniManager = new GroupMeetMiniManager();
        }
        return getInstance().mVoipGroupMeetMiniManager;
    }

    public static VoiceMiniManager getVoiceMiniManager() {
        if (ourInstance == null) {
            getInstance();
        }
        // Same lazy create-once rule, applied to the voice manager.
        if (getInstance().mVoipVoiceMiniManager == null) {
            getInstance().mVoipVoiceMiniManager = new VoiceMiniManager();
        }
        return getInstance().mVoipVoiceMiniManager;
    }

    public static VoipMiniManagerHolder getInstance() {
        if (ourInstance == null) {
            ourInstance = new VoipMiniManagerHolder();
        }
        return ourInstance;
    }

    public static boolean isNetworkConnected(Context context) {
        try {
            // When no network is active, getActiveNetworkInfo returns null, and the resulting
            // exception is caught, so that case reports false like any other failure.
            return ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo().isConnected();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Private, so instances come only from the static initializer or getInstance.
     */
    private VoipMiniManagerHolder() {
    }
}
