/*
 * Command with one no-argument execute method; S appears only in the type.
 */
package app.core;

public interface Action<S> {
    void execute();
}
