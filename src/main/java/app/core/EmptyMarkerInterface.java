/*
 * Declares no members; types implement it only to be marked.
 */
package app.core;

public interface EmptyMarkerInterface {
}
