/*
 * Event posted on the default EventBus when the calendar should be synchronised again (the
 * calendar service asks for it); it carries nothing.
 */
package app.core;

public final class SyncCalendarEvent {
}
