/*
 * Keeps the countdowns of opened burn-after-reading messages, one per message id. Opening such a
 * message (startCountDown) starts a BurnMessageTimer that shows the seconds left in a TextView and
 * deletes the message when it runs out; opening it again only moves the display to the new view.
 * While a countdown runs, isRegistered tells the message notifications that the local timer owns
 * the deletion, and getCountdown gives the list rows the seconds left.
 */
package app.core;

import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.HashMap;

public class BurnTimerHolder {
    /** Seconds an opened burn-after-reading message stays readable (a value chosen here). */
    public static final int BURN_SECONDS = 10;

    private static BurnTimerHolder instance;

    private final HashMap<String, BurnTimer> mTimers = new HashMap<>();

    public static synchronized BurnTimerHolder getInstance() {
        if (instance == null) {
            instance = new BurnTimerHolder();
        }
        return instance;
    }

    /** Starts the countdown of an opened message, or shows the running one in txtTimer. */
    public synchronized void startCountDown(RXMessage msg, UserData.messagType type, TextView txtTimer) {
        String msgId = msg.getMsgid();
        BurnTimer timer = mTimers.get(msgId);
        if (timer != null && timer.getSecondsLeft() > 0) {
            timer.setTextView(txtTimer);
            return;
        }
        timer = new BurnMessageTimer(this, type.name(), BURN_SECONDS * 1000L, txtTimer, msgId);
        mTimers.put(msgId, timer);
        timer.begin(msgId);
    }

    /** Whether the message has a running countdown. */
    public synchronized boolean isRegistered(String msgId) {
        BurnTimer timer = mTimers.get(msgId);
        return timer != null && timer.getSecondsLeft() > 0;
    }

    /** Seconds left of the message's countdown, 0 when none runs. */
    public synchronized int getCountdown(String msgId) {
        BurnTimer timer = mTimers.get(msgId);
        return timer == null ? 0 : timer.getSecondsLeft();
    }

    private synchronized void remove(String msgId, BurnTimer timer) {
        if (mTimers.get(msgId) == timer) {
            mTimers.remove(msgId);
        }
    }

    /** One countdown; subclasses say what happens when it runs out (onFinish). */
    public abstract class BurnTimer extends CountDownTimer {
        protected final String baseKey;
        private final long mEndAt;
        private TextView mTxtTimer;
        private String mMsgId;

        public BurnTimer(String baseKey, long millisInFuture, TextView txtTimer) {
            super(millisInFuture, 1000L);
            this.baseKey = baseKey;
            this.mEndAt = SystemClock.elapsedRealtime() + millisInFuture;
            this.mTxtTimer = txtTimer;
        }

        final void begin(String msgId) {
            mMsgId = msgId;
            show(getSecondsLeft());
            start();
        }

        public final int getSecondsLeft() {
            long left = mEndAt - SystemClock.elapsedRealtime();
            return left <= 0 ? 0 : (int) ((left + 999) / 1000);
        }

        final void setTextView(TextView txtTimer) {
            mTxtTimer = txtTimer;
            show(getSecondsLeft());
        }

        private void show(int seconds) {
            if (mTxtTimer != null) {
                mTxtTimer.setVisibility(View.VISIBLE);
                mTxtTimer.setText(String.valueOf(seconds));
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            show((int) ((millisUntilFinished + 999) / 1000));
            if (millisUntilFinished < 1000L && mMsgId != null) {
                remove(mMsgId, this);
            }
        }
    }
}
