/*
 * Answers whether the given address has special focus.
 */
package app.core;

public interface SpecialFocusListener {

    boolean onSpecialFocusQuery(final String address);
}
