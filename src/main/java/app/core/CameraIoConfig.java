/*
 * Declares the IO_EXECUTOR constant, built by Config.a.a from Executor.class and its id string.
 */
package app.core;

import androidx.camera.core.impl.Config;

import java.util.concurrent.Executor;

public interface CameraIoConfig extends androidx.camera.core.impl.ReadableConfig {
    Config.Option<Executor> IO_EXECUTOR = Config.Option.create("camerax.core.io.ioExecutor", Executor.class);
}
