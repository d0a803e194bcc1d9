/*
 * Type of the conference service the shell's ServiceManager hands out. It declares no members;
 * ContactPlaceholder is the only implementation.
 */
package app.core;

public interface ContactEntry {
}
