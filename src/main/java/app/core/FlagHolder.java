/*
 * Holds one process-wide boolean flag, initially false, that threads can read and set atomically.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
    public static final AtomicBoolean flag = new AtomicBoolean(false);
}
