package app.core;

import androidx.camera.core.impl.MutableConfig;

/**
 * Interface for providing {@link MutableConfig} to objects.
 */
public interface CameraConfigProvider<T> {
    /** Returns the {@link MutableConfig}. */
    MutableConfig getCameraConfig();
}
