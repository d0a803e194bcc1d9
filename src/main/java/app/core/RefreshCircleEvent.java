/*
 * Event posted after a new moment has been published, so that an open moments page reloads its
 * list.
 */
package app.core;

public final class RefreshCircleEvent {
}
