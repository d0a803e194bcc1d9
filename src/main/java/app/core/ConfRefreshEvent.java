/*
 * Event-bus message that a running meeting's settings (end time, duration) changed, so screens
 * showing the meeting reload them.
 */
package app.core;

public final class ConfRefreshEvent {
}
