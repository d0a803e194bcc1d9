/*
 * A platform audio effect on one recording session (echo canceler, gain control, noise
 * suppressor) that AudioPreProcess switches on where the device has it.
 */
package com.yuntongxun.ecsdk.core.base.suppressor;

public interface Suppressor {

    /** Whether the device offers this effect. */
    boolean isAvailable();

    /** Switches the effect on for the session; false when it couldn't be. */
    boolean setEnable();

    /** Releases the effect; the wrapper is not used again. */
    void release();
}
