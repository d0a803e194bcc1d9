/*
 * Declares a factory contract that builds a CameraSurfaceManager from a context and two further
 * arguments and may fail with InitializationException.
 */
package app.core;

import android.content.Context;

import androidx.camera.core.InitializationException;

import java.util.Set;

public interface CameraProvider {

    public interface CameraFactory {
        CameraSurfaceManager create(Context context, Object obj, Set set) throws InitializationException;
    }
}
