/*
 * Playback control contract covering rate, seeking, start, pause, volume and stop.
 */
package app.core;

public interface PlayerControl {
    void setRate(float speed);

    void seek(long timeMs);

    void start();

    void pause();

    void setVolume(long currentPosition);

    void stop();
}
