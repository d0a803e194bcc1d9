package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * StartupTask subclass exposing an INITIAL_STATE constant of zero.
 */
public final class RowConstants extends StartupTask {
    public static final int INITIAL_STATE = 0;

    static {
        new AtomicBoolean(false);
    }
}
