/*
 * Pairs a camera capture session with its config object.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;

/** Holds a capture session together with its session config. */
public class CameraSessionHolder {
  /* The Camera Session for the Capture Session. */
  public final CameraCaptureSession session;

  public final Object sessionConfig;
  public CameraSessionHolder(CameraCaptureSession session, SessionConfig sessionConfig) {
    // getClass() throws NullPointerException for a null session, so a null session is rejected
    // before any field is set.
    session.getClass();
    this.session = session;
    this.sessionConfig = sessionConfig;
  }


  /** Configuration handed over together with the session. */
  public static final class SessionConfig {

  }
}
