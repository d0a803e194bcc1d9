/*
 * Single-method contract for work that can be stopped through cancel().
 */
package app.core;

public interface Cancellable2 {

    void cancel();
}
