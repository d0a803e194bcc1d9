/*
 * Records voice messages in the core service: startRecord opens the microphone (8 kHz mono PCM)
 * on a thread of its own (with the platform's echo canceler, gain control and noise suppressor
 * where the device has them: AudioPreProcess), encodes each 20 ms frame to AMR-NB through the
 * engine's encoder (IMNativeObject.AmrNBEncode) and writes the frames after the "#!AMR" header
 * into the message's file; stopRecord ends it. A start and a stop are also put on
 * RecordBlockingQueue for RecordConsumer. The inner callback hears the start, the amplitude about
 * every 100 ms, the end, and a time-out when a recording reaches MAX_RECORD_TIME seconds.
 * cancelRecord(true) before the stop drops the file.
 */
package com.yuntongxun.ecsdk.core.base.im;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.yuntongxun.ecsdk.core.base.suppressor.AudioPreProcess;
import com.yuntongxun.ecsdk.core.debug.ECLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AudioRecordManager {
    private static final String TAG = ECLogger.getLogger(AudioRecordManager.class);

    public static final int SAMPLE_RATE = 8000;
    /** 20 ms of 16-bit samples at 8 kHz: one AMR-NB frame. */
    private static final int FRAME_BYTES = 320;
    public static final int MAX_RECORD_TIME = 60;

    public interface AudioRecordInnerCallback {
        void onRecordInit();

        void onRecordComplete();

        void onRecordTimeout(int time);

        void onRecording(double amplitude);
    }

    private static AudioRecordManager sInstance;

    private AudioRecordInnerCallback mCallback;
    private volatile boolean mRecording;
    private volatile boolean mCancel;
    private Thread mThread;
    private String mMsgId;
    private String mTo;
    private String mUserData;

    public static synchronized AudioRecordManager getInstance() {
        if (sInstance == null) {
            sInstance = new AudioRecordManager();
            RecordConsumer.getInstance();
        }
        return sInstance;
    }

    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.cancelRecord(true);
            sInstance.stopRecord();
            sInstance.mCallback = null;
            sInstance = null;
        }
    }

    public void setAudioRecordInnerCallback(AudioRecordInnerCallback callback) {
        mCallback = callback;
    }

    public void startRecord(String msgId, String fileName) {
        startRecord(msgId, fileName, null, null);
    }

    /** Starts recording into fileName; to and userData name the real-time message it belongs to. */
    public synchronized void startRecord(String msgId, final String fileName, String to, String userData) {
        if (mRecording) {
            ECLogger.e(TAG, "[startRecord] already recording " + mMsgId);
            return;
        }
        mMsgId = msgId;
        mTo = to;
        mUserData = userData;
        mCancel = false;
        mRecording = true;
        RecordBlockingQueue.getInstance().produce(new RecordProduct(RecordProduct.RecordProductType.ProductStart));
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(fileName);
            }
        }, "ECSDK-AudioRecord");
        mThread.start();
    }

    public void cancelRecord(boolean cancel) {
        mCancel = cancel;
    }

    public void stopRecord() {
        Thread thread;
        synchronized (this) {
            if (!mRecording) {
                return;
            }
            mRecording = false;
            thread = mThread;
            mThread = null;
        }
        RecordBlockingQueue.getInstance().produce(new RecordProduct(RecordProduct.RecordProductType.ProductStop));
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record(String fileName) {
        AudioRecordInnerCallback callback = mCallback;
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        AudioPreProcess preProcess = null;
        File file = new File(fileName);
        boolean timeout = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, FRAME_BYTES * 10));
            preProcess = new AudioPreProcess();
            preProcess.init(audioRecord);
            audioRecord.startRecording();
            out.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII));
            if (callback != null) {
                callback.onRecordInit();
            }
            byte[] pcm = new byte[FRAME_BYTES];
            byte[] amr = new byte[64];
            long start = System.currentTimeMillis();
            long lastLevel = start;
            while (mRecording) {
                int read = audioRecord.read(pcm, 0, FRAME_BYTES);
                if (read <= 0) {
                    Thread.sleep(20);
                } else {
                    int len = IMNativeObject.AmrNBEncode(pcm, read, amr, amr.length);
                    if (len > 0) {
                        out.write(amr, 0, len);
                    }
                }
                long now = System.currentTimeMillis();
                if (callback != null && now - lastLevel >= 100) {
                    lastLevel = now;
                    callback.onRecording(amplitude(pcm, Math.max(read, 0)));
                }
                if (now - start >= MAX_RECORD_TIME * 1000L) {
                    timeout = true;
                    endRecording();
                }
            }
        } catch (IOException | RuntimeException | InterruptedException e) {
            ECLogger.printErrStackTrace(TAG, e, "record " + mMsgId + " to " + mTo + " failed");
            endRecording();
        } finally {
            if (preProcess != null) {
                preProcess.release();
            }
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
        }
        if (mCancel && !file.delete()) {
            ECLogger.e(TAG, "cancelled record file not deleted " + fileName);
        }
        ECLogger.d(TAG, "record %s end, userData %s", mMsgId, mUserData);
        if (callback != null) {
            if (timeout) {
                callback.onRecordTimeout(MAX_RECORD_TIME);
            } else {
                callback.onRecordComplete();
            }
        }
    }

    private synchronized void endRecording() {
        if (mRecording) {
            mRecording = false;
            RecordBlockingQueue.getInstance().produce(new RecordProduct(RecordProduct.RecordProductType.ProductStop));
        }
    }

    /** Peak of the frame's 16-bit little-endian samples. */
    private static double amplitude(byte[] pcm, int length) {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            max = Math.max(max, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
        }
        return max;
    }
}
