/*
 * Told to join a conference (by its id) that a chat message asked for.
 */
package app.core;

public interface ConferenceJoinListener2 {
    void onJoinConference(String confId);
}
