/*
 * Plain mutable holder for seven double values, one long and a text label.
 */
package app.core;

public final class MetricsRecord {
    public double valueA;
    public double valueB;
    public double valueC;
    public double valueD;
    public double valueE;
    public double valueF;
    public long valueG;
    public double valueH;
    public String label;
}
