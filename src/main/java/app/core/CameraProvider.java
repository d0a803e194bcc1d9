/*
 * Declares a factory contract that builds a CameraDeviceSurfaceManager from a context and two further
 * arguments and may fail with InitializationException.
 */
package app.core;

import android.content.Context;

import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public interface CameraProvider {

    public interface CameraFactory {
        CameraDeviceSurfaceManager create(Context context, Object obj, Set set) throws InitializationException;
    }
}
