/*
 * Stores a code given at construction, while getValue always returns the fixed number 10006.
 */
package app.core;

public final class ConstantCodeResult extends ValueProvider {
    public final int code;

    public ConstantCodeResult(int code) {
        this.code = code;
    }

    @Override
    public final int getValue() {
        return 10006;
    }
}
