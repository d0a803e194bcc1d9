/*
 * Java binding to the engine's voice changer (SoundTouch): doProcessVoice changes the pitch,
 * tempo and rate of a recorded voice file into another file on a worker thread and returns the
 * request's serial number; onSoundTouch then reports that serial with the engine's status (0 =
 * done). One request runs at a time: getProcessSerialNum is its serial, or -1 when idle.
 */
package com.yuntongxun.ecsdk.core.jni;

import com.yuntongxun.ecsdk.Parameters;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.util.concurrent.atomic.AtomicInteger;

public class ISoundTouch {
    private static final String TAG = ECLogger.getLogger(ISoundTouch.class);

    static {
        EngineLibrary.load();
    }

    public interface OnSoundTouchCallback {
        void onSoundTouch(int serialNumber, int status);
    }

    private static final AtomicInteger sSerial = new AtomicInteger(1);

    private OnSoundTouchCallback mCallback;
    private volatile int mProcessSerialNum = -1;

    public ISoundTouch(OnSoundTouchCallback callback) {
        mCallback = callback;
    }

    public int getProcessSerialNum() {
        return mProcessSerialNum;
    }

    public synchronized int doProcessVoice(final Parameters parameters) {
        final int serial = sSerial.getAndIncrement();
        mProcessSerialNum = serial;
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status;
                try {
                    status = processVoice(parameters.inFileName, parameters.outFileName, parameters.pitch,
                            parameters.tempo, parameters.rate);
                } catch (UnsatisfiedLinkError e) {
                    ECLogger.e(TAG, "voice changer unavailable " + e.getMessage());
                    status = -1;
                }
                synchronized (ISoundTouch.this) {
                    if (mProcessSerialNum == serial) {
                        mProcessSerialNum = -1;
                    }
                }
                OnSoundTouchCallback callback = mCallback;
                if (callback != null) {
                    callback.onSoundTouch(serial, status);
                }
            }
        }, "ECSDK-SoundTouch").start();
        return serial;
    }

    public void close() {
        mCallback = null;
    }

    public static native int processVoice(String inFile, String outFile, int pitch, int tempo, int rate);
}
