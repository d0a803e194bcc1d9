/*
 * Holds one long percent value, fixed at construction and read through getPercent.
 */
package app.core;

public final class PercentHolder {
    private long percent;

    public final long getPercent() {
        return this.percent;
    }

    public PercentHolder(long percent) {
        this.percent = percent;
    }
}
