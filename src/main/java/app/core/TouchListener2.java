/*
 * Touch callback slot that the host app may give ConferenceManager.
 */
package app.core;

public interface TouchListener2 {
}
