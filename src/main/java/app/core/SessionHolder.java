/*
 * Contract for objects that expose an ActiveNode session and report whether it is active.
 */
package app.core;

public interface SessionHolder {
    ActiveNode getSession();

    boolean isActive();
}
