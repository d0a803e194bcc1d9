/*
 * The floating mini window of a phone meeting that the user left the meeting screen of: state
 * 261 shows it (a tap brings the meeting screen back), 262 removes it. While shown its timer
 * (UpdateNotifier with TimerExpiryListener) hands the talk time, counted from the start time the
 * meeting service gives it, to the phone meeting's mini manager (CallMiniManagerHolder) once a
 * second.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.phonemeeting.conf.PhoneConfRunningActity;

public final class VoipSmallWindow {

    public static final int STATE_SHOW_VOICE_WINDOW = 261;
    public static final int STATE_REMOVE_WINDOW = 262;

    private final String mName;
    private final UpdateNotifier mTimer = new UpdateNotifier(new TimerExpiryListener(this), true);
    private long mStartTime = -1;
    private int mState = -1;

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

    /** The talk time the window shows: whole seconds since the start time, 0 while it is unknown. */
    public long getState() {
        return mStartTime > 0 ? (System.currentTimeMillis() - mStartTime) / 1000 : 0;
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
            CallMiniManagerHolder.getVoipMiniManager().showVoiceSmallView(intent);
            CallMiniManagerHolder.getInstance().notifyTimeout(getState());
            mTimer.start(1000);
        } else if (state == STATE_REMOVE_WINDOW) {
            hide();
        }
    }

    /** Removes the window and stops the clock. */
    public void hide() {
        mTimer.stop();
        CallMiniManagerHolder.getVoipMiniManager().removeVoiceSmallView();
        mState = STATE_REMOVE_WINDOW;
    }
}
