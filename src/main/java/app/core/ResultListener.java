/*
 * Callback contract through which an AnimEvent result is delivered to a listener.
 */
package app.core;

public interface ResultListener {
    void onResult(AnimEvent animEvent);
}
