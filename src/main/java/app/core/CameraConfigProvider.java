package app.core;

import androidx.camera.core.impl.l;

/**
 * Interface for providing {@link l} to objects.
 */
public interface CameraConfigProvider<T> {
    /** Returns the {@link l}. */
    l getCameraConfig();
}
