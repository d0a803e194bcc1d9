/*
 * Holds two int values. setValues stores them in first and second, or swaps them in when swapped
 * is set. Integer.MIN_VALUE means "leave unchanged", the raw inputs are always recorded, and
 * updated is set.
 */
package app.core;

public final class DualValueTracker {
    public int first;
    public int firstInput;
    public int prevFirst;
    public int prevSecond;
    public int second;
    public int secondInput;
    public boolean swapped;
    public boolean updated;

    public final void setValues(int firstValue, int secondValue) {
        if (this.swapped) {
            // Example: with swapped set, setValues(5, Integer.MIN_VALUE) sets second to 5 and
            // leaves first alone, while firstInput becomes 5 and secondInput MIN_VALUE.
            if (secondValue != Integer.MIN_VALUE) {
                this.first = secondValue;
            }
            if (firstValue != Integer.MIN_VALUE) {
                this.second = firstValue;
            }
        } else {
            if (firstValue != Integer.MIN_VALUE) {
                this.first = firstValue;
            }
            if (secondValue != Integer.MIN_VALUE) {
                this.second = secondValue;
            }
        }
        this.firstInput = firstValue;
        this.secondInput = secondValue;
        this.updated = true;
    }
}
