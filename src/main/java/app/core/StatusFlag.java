/*
 * Holds one int flag fixed at construction.
 */
package app.core;

public final class StatusFlag {
    private int flag;

    public StatusFlag(int f) {
        this.flag = f;
    }

    public final int getFlag() {
        return this.flag;
    }
}
