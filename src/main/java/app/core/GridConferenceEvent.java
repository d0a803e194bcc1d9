/*
 * EventBus event posted when an invitation is accepted while a grid meeting screen is open: the
 * grid meeting gives way to the meeting being joined.
 */
package app.core;

public final class GridConferenceEvent {
}
