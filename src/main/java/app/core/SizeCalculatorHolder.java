/*
 * Holds a per-thread ReusableBuffer, created on first access in each thread, along with a public
 * disableFree flag.
 */
package app.core;

public class SizeCalculatorHolder {
    public boolean disableFree = false;
    private static final ThreadLocal<ReusableBuffer> sizeCalculator = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new ReusableBuffer();
        }
    };
}
