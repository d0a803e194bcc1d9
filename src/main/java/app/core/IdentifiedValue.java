/*
 * A setting value that is stored by its id: PreferenceStore writes getId() in its place.
 */
package app.core;

public interface IdentifiedValue {
    String getId();
}
