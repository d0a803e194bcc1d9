/*
 * Member screen that follows the members of the meeting's cloud (hardware) room; the member
 * screen sets itself on ConferenceService while shown.
 */
package app.core;

public interface CloudMemberListener {
}
