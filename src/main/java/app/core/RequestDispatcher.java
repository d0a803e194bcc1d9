/*
 * Declares two ways to get a Response for a CacheEntry; the second also takes TaskCallbacks and
 * may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface RequestDispatcher {
    Response intercept(CacheEntry entry);

    Response interceptWith(CacheEntry entry, TaskCallbacks callbacks) throws IOException;
}
