/*
 * EventBus event: schedules changed elsewhere (created, edited, answered), so an open calendar
 * home screen reloads its data.
 */
package app.core;

public final class CalendarRefreshEvent {
}
