/*
 * Declares config keys for a target's name and class; getTargetName looks up the name key through
 * retrieveOption, with str as the default.
 */
package app.core;

import androidx.camera.core.impl.Config;

public interface TargetNameOption<T> extends androidx.camera.core.impl.ReadableConfig {
    Config.Option<String> TARGET_NAME_KEY = Config.Option.create("camerax.core.target.name", String.class);
    Config.Option<Class<?>> TARGET_CLASS_KEY = Config.Option.create("camerax.core.target.class", Class.class);

    default String getTargetName(String str) {
        return retrieveOption(TARGET_NAME_KEY, str);
    }
}
