/*
 * Holds the shared integer default, 0, on top of PlaceholderResources.
 */
package app.core;

public final class DefaultValues extends PlaceholderResources {

    public static final int DEFAULT_INT = 0;

}
