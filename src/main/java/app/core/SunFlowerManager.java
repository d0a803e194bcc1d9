/*
 * Entry point of the remote-assistance (Sunlogin "sunflower") feature that the sun-code dialog
 * reaches: one shared instance, and the listener type through which a screen hears about the
 * assistance code.
 */
package app.core;

public final class SunFlowerManager {
    private static final SunFlowerManager INSTANCE = new SunFlowerManager();

    /** Told about the assistance code of a remote-assistance session. */
    public interface SunFlowerCodeListener {
    }

    private SunFlowerManager() {
    }

    public static SunFlowerManager getInstance() {
        return INSTANCE;
    }
}
