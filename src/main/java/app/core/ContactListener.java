/*
 * Marks the object that the meeting-news list registers (MeetingListenerHolder.readConfListener)
 * to be told when notices were read; it carries no callbacks of its own.
 */
package app.core;

public interface ContactListener {
}
