/*
 * Declares config keys for a target's name and class; getTargetName looks up the name key through
 * g, passing str alongside it.
 */
package app.core;

import androidx.camera.core.impl.Config;

public interface TargetNameOption<T> extends androidx.camera.core.impl.p {
    androidx.camera.core.impl.a TARGET_NAME_KEY = Config.a.a(String.class, "camerax.core.target.name");
    androidx.camera.core.impl.a TARGET_CLASS_KEY = Config.a.a(Class.class, "camerax.core.target.class");

    default String getTargetName(String str) {
        return g(TARGET_NAME_KEY, str);
    }
}
