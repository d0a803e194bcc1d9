/*
 * Supplies a header map. DEFAULT_CONFIG is built once, when the interface is initialized, from
 * ConfigMap.Initial.VALUES.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface ConfigProvider {
    Map<String, String> getHeaders();

    ConfigMap DEFAULT_CONFIG = createDefaultConfig();

    static ConfigMap createDefaultConfig() {
        Map<String, List<ValueProvider2>> values = ConfigMap.Initial.VALUES;
        return new ConfigMap(values);
    }
}
