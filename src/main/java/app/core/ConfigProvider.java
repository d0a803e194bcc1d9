/*
 * Supplies a header map. DEFAULT_CONFIG is built once, when the interface is initialized, from
 * Glide's LazyHeaders defaults.
 */
package app.core;

import com.bumptech.glide.load.model.LazyHeaders;

import java.util.Map;

public interface ConfigProvider {
    Map<String, String> getHeaders();

    LazyHeaders DEFAULT_CONFIG = createDefaultConfig();

    static LazyHeaders createDefaultConfig() {
        // Glide's lazy headers with their default values (the User-Agent).
        return new LazyHeaders.Builder().build();
    }
}
