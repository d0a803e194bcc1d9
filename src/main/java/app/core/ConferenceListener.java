/*
 * Callback interface whose single method receives a string when a conference is joined.
 */
package app.core;

public interface ConferenceListener
{
    void onJoinConference(String s);
}
