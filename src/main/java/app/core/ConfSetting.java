/*
 * Conference limits the host app gives ConferenceManager through ConferenceConfig: a value above 0
 * overrides the default member count, duration and member cap of new conferences.
 */
package app.core;

public interface ConfSetting {
    int getCount();

    int getDuration();

    int getMaxMember();
}
