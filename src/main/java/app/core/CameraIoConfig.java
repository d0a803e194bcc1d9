/*
 * Declares the IO_EXECUTOR constant, built by Config.a.a from Executor.class and its id string.
 */
package app.core;

import androidx.camera.core.impl.Config;

import java.util.concurrent.Executor;

public interface CameraIoConfig extends androidx.camera.core.impl.p {
    androidx.camera.core.impl.a IO_EXECUTOR = Config.a.a(Executor.class, "camerax.core.io.ioExecutor");
}
