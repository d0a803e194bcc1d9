/*
 * Wraps the platform AutomaticGainControl for one AudioRecord session behind the Suppressor
 * contract. The constructor creates the effect only if the platform reports it available, and
 * setEnable switches it on.
 */
package com.yuntongxun.ecsdk.core.base.suppressor;

import android.media.AudioRecord;
import android.media.audiofx.AutomaticGainControl;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class CCPAutomaticGainControl implements Suppressor {
    private static final String TAG = ECLogger.getLogger(CCPAutomaticGainControl.class);
    /**
     * Remains null when the effect is unavailable, and setEnable then returns false.
     */
    private AutomaticGainControl mAutomaticGainControl = null;

    public CCPAutomaticGainControl(AudioRecord record) {
        if (this.isAvailable()) {
            this.mAutomaticGainControl = AutomaticGainControl.create(record.getAudioSessionId());
        }

    }

    public boolean isAvailable() {
        return AutomaticGainControl.isAvailable();
    }

    public boolean setEnable() {
        try {
            if (this.mAutomaticGainControl != null) {
                int enable = this.mAutomaticGainControl.setEnabled(true);
                // Zero from setEnabled means success; any other code is logged and ends as false.
                if (enable == 0) {
                    return true;
                }

                ECLogger.i(TAG, "[setEnable] CCPAutomaticGainControl setEnable failed " + enable);
            }
        } catch (Exception e) {
            ECLogger.v(TAG, "[setEnable] Enable Error " + e.getLocalizedMessage());
        }

        return false;
    }

    public void release() {
        if (this.mAutomaticGainControl != null) {
            this.mAutomaticGainControl.release();
            this.mAutomaticGainControl = null;
        }
    }
}
