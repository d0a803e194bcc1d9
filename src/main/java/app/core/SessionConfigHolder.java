/*
 * Builds a camera2 SessionConfiguration from a list of OutputConfigWrapper items. Each item is
 * unwrapped to its OutputConfiguration and passed with session type 0
 * (SessionConfiguration.SESSION_REGULAR), the executor and the state callback. Holder and impl
 * equality both come down to the wrapped SessionConfiguration, and so does hashing, so equal
 * holders always hash the same.
 */
package app.core;

import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class SessionConfigHolder {
    public final SessionConfigImpl impl;

    public SessionConfigHolder(ArrayList list, Executor executor, androidx.camera.camera2.internal.o_2 stateCallback) {
        this.impl = new SessionConfigImpl(list, executor, stateCallback);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof SessionConfigHolder)) {
            return false;
        }
        SessionConfigImpl other = ((SessionConfigHolder) obj).impl;
        return impl.equals(other);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same SessionConfiguration that SessionConfigImpl.equals compares, so the hash
        // stays consistent with equals.
        return this.impl.sessionConfiguration.hashCode();
    }

    public static final class SessionConfigImpl {
        public final SessionConfiguration sessionConfiguration;

        public SessionConfigImpl(ArrayList list, Executor executor, androidx.camera.camera2.internal.o_2 stateCallback) {
            ArrayList outputs = new ArrayList(list.size());
            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Every element must be an OutputConfigWrapper whose config unwraps to an
                // OutputConfiguration; otherwise the cast throws ClassCastException.
                outputs.add((OutputConfiguration) ((OutputConfigWrapper) list.get(i)).config.unwrap());
            }
            this.sessionConfiguration = new SessionConfiguration(0, outputs, executor, stateCallback);
            List<OutputConfiguration> outputConfigurations = this.sessionConfiguration.getOutputConfigurations();
            ArrayList wrappedOutputs = new ArrayList(outputConfigurations.size());
            int size2 = outputConfigurations.size();
            for (int i2 = 0; i2 < size2; i2++) {
                OutputConfiguration outputConfiguration = outputConfigurations.get(i2);
                // Null outputs stay null, so each wrapped entry keeps the same index as its source
                // output.
                if (outputConfiguration == null) {
                    wrappedOutputs.add(null);
                } else {
                    wrappedOutputs.add(new OutputConfigWrapper(new OutputConfigImpl(outputConfiguration)));
                }
            }
            Collections.unmodifiableList(wrappedOutputs);
        }

        @Override // java.lang.Object
        public final boolean equals(Object obj) {
            if (!(obj instanceof SessionConfigImpl)) {
                return false;
            }
            return Objects.equals(this.sessionConfiguration, ((SessionConfigImpl) obj).sessionConfiguration);
        }

        @Override // java.lang.Object
        public final int hashCode() {
            return this.sessionConfiguration.hashCode();
        }
    }
}
