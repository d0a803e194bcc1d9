/*
 * Wraps the platform AcousticEchoCanceler for one AudioRecord session behind the Suppressor
 * contract that AudioPreProcess uses. The constructor creates the effect only when the platform
 * reports it available, and setEnable then turns it on.
 */
package com.yuntongxun.ecsdk.core.base.suppressor;

import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class CCPAcousticEchoCanceler implements Suppressor {
    private static final String TAG = ECLogger.getLogger(CCPAcousticEchoCanceler.class);
    /**
     * Stays null when the effect is unavailable or create yields null, and setEnable then returns
     * false.
     */
    private AcousticEchoCanceler mAcousticEchoCanceler = null;

    public CCPAcousticEchoCanceler(AudioRecord record) {
        if (this.isAvailable()) {
            this.mAcousticEchoCanceler = AcousticEchoCanceler.create(record.getAudioSessionId());
        }

    }

    public boolean isAvailable() {
        return AcousticEchoCanceler.isAvailable();
    }

    public boolean setEnable() {
        try {
            if (this.mAcousticEchoCanceler != null) {
                int enable = this.mAcousticEchoCanceler.setEnabled(true);
                // AudioEffect.setEnabled returns 0 on success
                if (enable != 0) {
                    ECLogger.i(TAG, "[setEnable] CCPAcousticEchoCanceler setEnable failed " + enable);
                    return false;
                }

                return true;
            }
        } catch (Exception e) {
            // Exceptions from setEnabled are logged at verbose level and end as a false result
            // rather than propagating.
            ECLogger.v(TAG, "[setEnable] Enable Error " + e.getLocalizedMessage());
        }

        return false;
    }

    public void release() {
        if (this.mAcousticEchoCanceler != null) {
            this.mAcousticEchoCanceler.release();
            this.mAcousticEchoCanceler = null;
        }
    }
}
