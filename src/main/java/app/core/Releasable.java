/*
 * Single-method contract: implementers define release, which takes no arguments and returns
 * nothing.
 */
package app.core;

public interface Releasable {
    void release();
}
