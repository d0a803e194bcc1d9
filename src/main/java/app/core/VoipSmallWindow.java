/*
 * The floating mini window of a phone meeting that the user left the meeting screen of: state
 * 261 shows it (a tap brings the meeting screen back), 262 removes it. While shown it counts the
 * talk time from the start time the meeting service gives it, once a second.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.yuntongxun.plugin.phonemeeting.conf.PhoneConfRunningActity;
import com.yuntongxun.plugin.voip.IVoipBaseFragment;
import com.yuntongxun.plugin.voip.VoipManager;

public final class VoipSmallWindow {

    public static final int STATE_SHOW_VOICE_WINDOW = 261;
    public static final int STATE_REMOVE_WINDOW = 262;

    private final String mName;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mStartTime = -1;
    private int mState = -1;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long seconds = mStartTime > 0 ? (System.currentTimeMillis() - mStartTime) / 1000 : 0;
            VoipManager.getVoipVoiceMiniManager().setTimerText(IVoipBaseFragment.formatDuration(seconds));
            mHandler.postDelayed(this, 1000);
        }
    };

    public VoipSmallWindow(String name) {
        this.mName = name;
    }

    public String getName() {
        return mName;
    }

    /** When the meeting started (System.currentTimeMillis); -1 while unknown. */
    public void setStartTime(long startTime) {
        this.mStartTime = startTime;
    }

    public void setState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;
        if (state == STATE_SHOW_VOICE_WINDOW) {
            Context context = AppContextHolder.getContext();
            Intent intent = new Intent(context, PhoneConfRunningActity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            VoipManager.getVoipVoiceMiniManager().showVoiceSmallView(intent);
            mHandler.removeCallbacks(mTick);
            mHandler.post(mTick);
        } else if (state == STATE_REMOVE_WINDOW) {
            hide();
        }
    }

    /** Removes the window and stops the clock. */
    public void hide() {
        mHandler.removeCallbacks(mTick);
        VoipManager.getVoipVoiceMiniManager().removeVoiceSmallView();
        mState = STATE_REMOVE_WINDOW;
    }
}
