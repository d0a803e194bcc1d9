/*
 * Attaches the platform audio effects for echo cancellation, automatic gain control and noise
 * suppression to an AudioRecord's session. init builds one wrapper per effect, in that order, and
 * enables each wrapper that reports itself available. The wrappers are kept in fields, so they stay
 * reachable after init returns, until release frees them.
 */
package com.yuntongxun.ecsdk.core.base.suppressor;

import android.media.AudioRecord;
import android.os.Build;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.platformtools.SDKVersionUtils;

public class AudioPreProcess {
    private static final String TAG = ECLogger.getLogger(AudioPreProcess.class);
    private Suppressor mEchoCanceler;
    private Suppressor mGainControl;
    private Suppressor mNoiseSuppressor;

    public AudioPreProcess() {
    }

    public boolean init(AudioRecord audioRecord) {
        try {
            ECLogger.i(TAG, "[AudioPreProcess - init] The current SDK version number " + Build.VERSION.SDK_INT);
            // Returns false without touching the recorder when the version check against 16 fails.
            // The effects are created from the record's session id, so the null check must come
            // before any wrapper is built.
            if (!SDKVersionUtils.isGreaterorEqual(16)) {
                return false;
            } else if (audioRecord == null) {
                ECLogger.i(TAG, "[AudioPreProcess - init] AudioRecord is null");
                return false;
            } else {
                Suppressor suppressor;
                // Devices whose Build.BRAND equals "alps", ignoring case, get no effects at all,
                // yet init still returns true.
                if (!"alps".equalsIgnoreCase(Build.BRAND)) {
                    suppressor = mEchoCanceler = new CCPAcousticEchoCanceler(audioRecord);
                    if (suppressor.isAvailable()) {
                        suppressor.setEnable();
                    }
                }

                if (!"alps".equalsIgnoreCase(Build.BRAND)) {
                    suppressor = mGainControl = new CCPAutomaticGainControl(audioRecord);
                    if (suppressor.isAvailable()) {
                        suppressor.setEnable();
                    }
                }

                if (!"alps".equalsIgnoreCase(Build.BRAND)) {
                    suppressor = mNoiseSuppressor = new CCPNoiseSuppressor(audioRecord);
                    if (suppressor.isAvailable()) {
                        suppressor.setEnable();
                    }
                }

                // True only means the version and null checks passed, not that any effect was
                // enabled, because the setEnable results are ignored.
                return true;
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception");
            return false;
        }
    }

    public void release() {
        for (Suppressor suppressor : new Suppressor[]{mEchoCanceler, mGainControl, mNoiseSuppressor}) {
            if (suppressor != null) {
                suppressor.release();
            }
        }
    }
}
