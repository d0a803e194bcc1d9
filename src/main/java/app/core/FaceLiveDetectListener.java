/*
 * Told of the face-login camera's liveness detection; FaceLiveHelper keeps a do-nothing instance
 * until a screen registers its own. No callbacks are required.
 */
package app.core;

public interface FaceLiveDetectListener {
}
