/*
 * Declares a config option of type UseCase.a under the id camerax.core.useCaseEventCallback. Its
 * default getter looks the option up through g, passing null as the second argument.
 */
package app.core;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;

public interface UseCaseEventConfig extends androidx.camera.core.impl.p {
    public static final androidx.camera.core.impl.a USE_CASE_EVENT_CALLBACK = Config.a.a(UseCase.a.class, "camerax.core.useCaseEventCallback");

    default UseCase.a getUseCaseEventCallback() {
        return g(USE_CASE_EVENT_CALLBACK, null);
    }
}
