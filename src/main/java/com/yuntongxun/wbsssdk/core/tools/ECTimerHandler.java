/*
 * Implements a one-shot or repeating timer on an Android Handler. startTimer posts a message with
 * this instance's own what code after a delay, and handleMessage calls the callback when that
 * message arrives. The timer repeats with the same delay only when it was built with handle true
 * and the callback returns true.
 */
package com.yuntongxun.wbsssdk.core.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ECTimerHandler extends Handler {
	public static final int MAX_WHAT = 8192;

	private final int mWhat = createWhat();

	public interface CallBack {
		boolean onTimerExpired();
	}

	private final boolean mHandle;

	private final CallBack mHandlerCallback;

	private long mDelayMillis = 0;

	private static int HANDLER_WHAT = 0;

	public ECTimerHandler(final Looper looper, final CallBack callback, boolean handle) {
		super(looper);
		mHandlerCallback = callback;
		mHandle = handle;
	}

	/**
	 * Without a Looper, the Handler binds to the calling thread's looper, which that thread must
	 * have.
	 */
	public ECTimerHandler(final CallBack callback, boolean handle) {
		mHandlerCallback = callback;
		mHandle = handle;
	}

	/**
	 * Hands out codes 1 to 8193 from a shared counter. Once the counter passes 8192 it restarts,
	 * so the call after the one that returns 8193 returns 1.
	 */
	private static int createWhat() {
		if (HANDLER_WHAT > MAX_WHAT) {
			HANDLER_WHAT = 0;
		}
		return ++HANDLER_WHAT;
	}

	@Override
	public void finalize() throws Throwable {
		stopTimer();
		super.finalize();
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == mWhat && mHandlerCallback != null) {
			if (mHandlerCallback.onTimerExpired() && mHandle) {
				sendEmptyMessageDelayed(mWhat, mDelayMillis);
			}
		}
	}

	public void startTimer(final long millis) {

		mDelayMillis = millis;
		// Removing any pending message first means a restart never leaves two timer messages
		// queued.
		stopTimer();
		sendEmptyMessageDelayed(mWhat, mDelayMillis);
	}

	public void stopTimer() {
		removeMessages(mWhat);
	}

	public boolean stopped() {
		return !hasMessages(mWhat);
	}
}
