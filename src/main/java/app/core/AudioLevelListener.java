/*
 * Callback set for audio level, raw sample, volume, mute and start or stop events.
 */
package app.core;

public interface AudioLevelListener {
    void onLevelChanged(float f);

    void onReset();

    void onSamples(float[] samples);

    void onVolumeChanged(float f, int i);

    void setMuted(boolean mute);
    void onStart();
    void onStop();
}
