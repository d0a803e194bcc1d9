/*
 * Listener that the conference screen hands to AvdConfAdapter (setListener); the adapter keeps
 * it for its rows. It declares no callbacks of its own.
 */
package app.core;

public interface AdapterCallback {
}
