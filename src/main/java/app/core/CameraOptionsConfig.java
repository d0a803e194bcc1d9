/*
 * Wraps a CameraX Config, with a builder that collects options into a mutable store and wraps them
 * in a new instance on build.
 */
package app.core;

import androidx.camera.core.impl.Config;

public class CameraOptionsConfig implements androidx.camera.core.impl.p {

    public final Config config;

    public CameraOptionsConfig(Config config) {
        this.config = config;
    }

    @Override
    public final Config getConfig() {
        return this.config;
    }

    public static final class Builder implements ConfigBuilder<CameraOptionsConfig> {

        public final androidx.camera.core.impl.m mutableOptions = androidx.camera.core.impl.m.z();

        // Copies every option of the given config into a new builder
        public static CameraOptionsConfig.Builder from(Config config) {
            CameraOptionsConfig.Builder builder = new CameraOptionsConfig.Builder();
            // The config visits each option and copies it into the builder through a TaskCallbacks
            // callback that holds the builder and the source config.
            config.e(new TaskCallbacks(2, builder, config));
            return builder;
        }

        @Override
        public final androidx.camera.core.impl.l getCameraConfig() {
            throw null;
        }

        public final CameraOptionsConfig build() {
            // Wraps the options gathered so far in a new CameraOptionsConfig.
            return new CameraOptionsConfig(androidx.camera.core.impl.n.y(this.mutableOptions));
        }
    }
}
