/*
 * Callback with a single method that receives one TlbsArEvent result.
 */
package app.core;

public interface ResultCallback10 {

    void onResult(TlbsArEvent event);
}
