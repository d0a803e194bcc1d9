/*
 * Hands out six named executor services, so callers choose a pool by role.
 */
package app.core;

import java.util.concurrent.ExecutorService;

public interface ExecutorProvider {
    ExecutorService backgroundExecutor();

    ExecutorService cachedExecutor();

    ExecutorService computeExecutor();

    ExecutorService ioExecutor();

    ExecutorService scheduledExecutor();

    ExecutorService singleExecutor();
}
