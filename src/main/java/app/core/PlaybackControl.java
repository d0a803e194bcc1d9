/*
 * Read-only view of playback progress: buffered percentage, current position and duration.
 */
package app.core;

public interface PlaybackControl {

    int getBufferPercentage();

    int getCurrentPosition();

    int getDuration();
}
