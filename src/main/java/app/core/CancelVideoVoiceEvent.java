/*
 * Event that asks an open voice or video call screen to end its call at once, so that the grid
 * conference screen can take over.
 */
package app.core;

public final class CancelVideoVoiceEvent {
}
