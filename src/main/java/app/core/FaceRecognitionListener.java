/*
 * The face screen's handle on the face recognition camera (FaceLiveHelper keeps it while the
 * camera runs).
 */
package app.core;

public interface FaceRecognitionListener {
}
