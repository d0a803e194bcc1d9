/*
 * Returns the Logger2 to use for a given tag.
 */
package app.core;

public interface ChannelLookup {
  Logger2 lookup(String tag);
}
