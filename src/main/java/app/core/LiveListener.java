/*
 * Screen that follows the live broadcast of the running meeting; ConferenceService keeps the
 * current one.
 */
package app.core;

public interface LiveListener {
}
