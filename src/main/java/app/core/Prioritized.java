/*
 * Comparable task contract that exposes an integer priority; the constants define high 256, UI 32
 * and normal 1.
 */
package app.core;

public interface Prioritized extends Comparable<Prioritized> {
    public static final int PRIOR_HIGH = 256;
    public static final int PRIOR_NORMAL = 1;
    public static final int PRIOR_UI = 32;

    int getPriority();
}
