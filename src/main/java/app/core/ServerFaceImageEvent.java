/*
 * Event posted on the event bus when the face log-in has finished with the server's face image:
 * the log-in screen closes on it.
 */
package app.core;

public final class ServerFaceImageEvent {
}
