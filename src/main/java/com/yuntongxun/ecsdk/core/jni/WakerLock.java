/*
 * Wraps a non-reference-counted partial wake lock with an optional timed release that runs on the
 * main looper. lock() keeps the CPU awake until unLock and cancels any pending timed release.
 * lock(delayMillis) acquires the lock and schedules mReleaser, which calls unLock after the delay.
 * Because the lock is not reference counted, one release undoes any number of lock calls.
 */
package com.yuntongxun.ecsdk.core.jni;

import android.content.Context;
import android.os.PowerManager;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.CCPHandler;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;

public class WakerLock {
    static final String TAG = ECLogger.getLogger(WakerLock.class);
    PowerManager.WakeLock mWakeLock;
    private CCPHandler mHandler;

    public void lock() {
        ECLogger.i(TAG, "lock NO TIME LIMIT [%d,%d] :%s", hashCode() , mWakeLock.hashCode(),ECSDKUtils.toStackTrace());
        mHandler.removeCallbacks(mReleaser);
        try {
            mWakeLock.acquire();
        } catch(Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on lock");
        }

    }

    /**
     * A release queued by an earlier timed lock is not removed here and fires at its own time;
     * calling lock(1000) and then lock(5000) releases after 1000 ms.
     */
    public void lock(long delayMillis) {
        ECLogger.i(TAG, "lock [%d,%d] limit time:%d :%s", hashCode() , mWakeLock.hashCode(), delayMillis, ECSDKUtils.toStackTrace().toString());
        try {
            mWakeLock.acquire();
            mHandler.postDelayed(mReleaser, delayMillis);
        } catch(Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on lock delayMillis");
        }
    }

    public WakerLock(Context context) {
        if(context == null) {
            ECLogger.d(TAG, "[WakerLock] context is null");
            throw new IllegalArgumentException("context cannot be null");
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The tag includes the instance hash so that each wrapper's lock can be told apart in the
        // logs.
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WakerLock:"+this.hashCode());
        // With counting on, each acquire would need its own release, and repeated lock calls could
        // leave the lock held.
        mWakeLock.setReferenceCounted(false);
        mHandler = new CCPHandler(context.getMainLooper());
        ECLogger.i(TAG, "init [%d,%d] %s" , hashCode(), mWakeLock.hashCode(), ECSDKUtils.toStackTrace());
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();

        ECLogger.i(TAG , "finalize unlock [%d,%d]" ,hashCode() , mWakeLock.hashCode());
        unLock();
    }

    public boolean isLocking() {
        try {
            boolean isHeld = mWakeLock.isHeld();
            ECLogger.i(TAG, "check is held :%b [%d,%d] :%s", isHeld, hashCode() , mWakeLock.hashCode(),ECSDKUtils.toStackTrace());
            return isHeld;
        } catch(Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception");
            return false;
        }
    }

    public void unLock() {
        ECLogger.i(TAG, "unlock [%d,%d] :%s", hashCode() , mWakeLock.hashCode(), ECSDKUtils.toStackTrace());
        mHandler.removeCallbacks(mReleaser);

        // Releasing only while the lock is held lets unLock be called repeatedly, for example by
        // both mReleaser and finalize.
        if (mWakeLock.isHeld()) {
            try {
                mWakeLock.release();
            } catch(Exception e) {
                ECLogger.printErrStackTrace(TAG, e, "get Exception on unLock");
            }
        }
    }

    private Runnable mReleaser = new Runnable() {
        @Override
        public void run() {
            // Here super.hashCode() is the Runnable's own hash, not the wrapper's.
            ECLogger.w(TAG, "unlock by fucking handler! [%d,%d]" , super.hashCode() , mWakeLock.hashCode());
            unLock();
        }
    };

}
