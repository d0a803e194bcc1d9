/*
 * Guard of the single red-packet screen's send button: isFastClick is true for a tap less than
 * 500 ms after the previous one (every call counts), so that one packet is sent per tap.
 */
package app.core;

public final class FastClickGuard {
    private static long lastClickTime;

    private FastClickGuard() {
    }

    public static synchronized boolean isFastClick() {
        long time = System.currentTimeMillis();
        boolean fast = time - lastClickTime < 500L;
        lastClickTime = time;
        return fast;
    }
}
