/*
 * Start and stop contract for a controllable component, parameterised by a type S.
 */
package app.core;

public interface Controllable<S> {
    void start();

    void stop();
}
