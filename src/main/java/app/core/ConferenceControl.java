/*
 * Interface extending SelectionListener2 with state, enabled, muted and visible queries, a display
 * name, and release, close, video and mute setters.
 */
package app.core;

public interface ConferenceControl extends SelectionListener2 {
    int getState();

    boolean isEnabled();

    boolean isMuted();

    boolean isVisible();

    String getDisplayName();

    void release();

    void close();

    void setVideoEnabled(boolean z);

    void setMuted(boolean z);
}
