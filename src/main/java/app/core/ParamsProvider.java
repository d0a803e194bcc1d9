/*
 * Exposes one LazyHeaders instance, built when the interface loads, from
 * LazyHeaders.defaults.defaultHeaders; implementers supply request parameters through getParams.
 */
package app.core;

import java.util.List;
import java.util.Map;

public interface ParamsProvider {
    public static final LazyHeaders INSTANCE = createInstance();

    public static LazyHeaders createInstance() {
        Object defaultsRef = LazyHeaders.defaults.defaultHeaders;
        Map<String, List<HeaderFactory>> headers = LazyHeaders.defaults.defaultHeaders;
        return new LazyHeaders(headers);
    }

    Map<String, String> getParams();
}
