/*
 * Creates threads named "glide-active-resources" whose work runs through PriorityRunnable at
 * background priority.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class GlideThreadFactory implements ThreadFactory {
    public GlideThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(new PriorityRunnable(runnable), "glide-active-resources");
    }
}
