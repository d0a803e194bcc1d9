/*
 * Marker interface adding nothing to RefreshHeaderCallbacks.
 */
package app.core;

public interface ServiceCallbackBase extends RefreshHeaderCallbacks {
}
