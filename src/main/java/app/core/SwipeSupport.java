/*
 * The app-wide switch of swipe-back (closing a screen by dragging it to the right). Off unless
 * set on.
 */
package app.core;

public class SwipeSupport {

    private static volatile boolean sEnabled;

    private SwipeSupport() {
    }

    public static boolean isEnabled() {
        return sEnabled;
    }

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }
}
