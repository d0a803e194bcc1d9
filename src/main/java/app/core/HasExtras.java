package app.core;

import java.util.Map;

/**
 * An object that carries a map of extras.
 */
public interface HasExtras {
    /**
     * Gets the extras as a map.
     *
     * @return the extras as a map
     */
    Map<String, Object> getExtras();
}
