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

    public final void setValues(int i, int i2) {
        if (this.swapped) {
            // Example: with swapped set, setValues(5, Integer.MIN_VALUE) sets second to 5 and
            // leaves first alone, while firstInput becomes 5 and secondInput MIN_VALUE.
            if (i2 != Integer.MIN_VALUE) {
                this.first = i2;
            }
            if (i != Integer.MIN_VALUE) {
                this.second = i;
            }
        } else {
            if (i != Integer.MIN_VALUE) {
                this.first = i;
            }
            if (i2 != Integer.MIN_VALUE) {
                this.second = i2;
            }
        }
        this.firstInput = i;
        this.secondInput = i2;
        this.updated = true;
    }
}
