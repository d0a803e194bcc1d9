/*
 * EventBus event posted when the user leaves a running meeting from its screen, so that views
 * still showing that meeting (small windows, share views) stop.
 */
package app.core;

public final class RunningStopEvent {
}
