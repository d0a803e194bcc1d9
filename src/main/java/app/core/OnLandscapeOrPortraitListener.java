/*
 * Orientation callback the host app gives ConferenceManager through ConferenceConfig.
 */
package app.core;

public interface OnLandscapeOrPortraitListener {
}
