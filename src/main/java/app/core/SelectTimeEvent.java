/*
 * EventBus event telling an open schedule detail screen (YtxCalendarDetailActivity) that the
 * schedule was changed elsewhere (its time picked anew, the schedule saved), so the screen loads
 * the detail again. It carries nothing.
 */
package app.core;

public final class SelectTimeEvent {
}
