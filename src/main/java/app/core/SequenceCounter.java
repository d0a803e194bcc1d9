/*
 * A process-wide atomic integer counter that starts at zero and is shared through a static field.
 */
package app.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
