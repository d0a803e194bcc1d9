/*
 * Keeps one process-wide holder object and lazily creates a single VoipVoiceMiniManager on it, so
 * every caller of getVoipMiniManager shares the same manager instance. The string constants name a
 * voice-call intent action and the extra keys that go with it. The extras are package-private, so
 * only code in this package reads or writes them.
 */
package app.core;

import com.yuntongxun.plugin.voip.IVoipBaseFragment;
import com.yuntongxun.plugin.voip.VoipVoiceMiniManager;

public class CallMiniManagerHolder {

    public static final String ACTION_CALL = "com.yuntongxun.rongxin.intent.ACTION_VOICE_CALL";

    static final String EXTRA_CALL_NUMBER = "com.yuntongxun.rongxin.CALL_NUMBER";
    static final String EXTRA_OUT_CALL = "com.yuntongxun.rongxin.CALL_OUT";

    static final String EXTRA_CALL_SOURCE = "com.yuntongxun.rongxin.CALL_SOURCE";
    static final String EXTRA_CALL_BACK = "com.yuntongxun.rongxin.CALL_BACK";
    static final String EXTRA_USERNAME = "com.yuntongxun.rongxin.CALL_USERNAME";
    static final String EXTRA_PHONE_NUMBER = "com.yuntongxun.rongxin.CALL_PHONE_NUMBER";

    private static CallMiniManagerHolder ourInstance = new CallMiniManagerHolder();

    VoipVoiceMiniManager mVoipVoiceMiniManager;

    private CallMiniManagerHolder() {
    }

    public static VoipVoiceMiniManager getVoipMiniManager() {
        if (ourInstance == null) {
            getInstance();
        }

        // The manager is created on the first request and reused after that; nothing here ever
        // clears it, so it lives as long as the holder does.
        if (getInstance().mVoipVoiceMiniManager == null) {
            getInstance().mVoipVoiceMiniManager = new VoipVoiceMiniManager();
        }

        return getInstance().mVoipVoiceMiniManager;
    }

    /** A tick of the phone meeting's small window timer (TimerExpiryListener): shows its talk time. */
    public void notifyTimeout(long talkSeconds) {
        getVoipMiniManager().setTimerText(IVoipBaseFragment.formatDuration(talkSeconds));
    }

    public static CallMiniManagerHolder getInstance() {
        if (ourInstance == null) {
            ourInstance = new CallMiniManagerHolder();
        }
        return ourInstance;
    }
}
