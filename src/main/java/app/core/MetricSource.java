/*
 * Read-only metric that reports a double value and an integer count.
 */
package app.core;

public interface MetricSource {
    double getValue();
    int getCount();
}
