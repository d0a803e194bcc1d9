/*
 * enabled is true when ServiceRegistry finds a MarkerInterface3 entry at construction time.
 */
package app.core;

public final class FeatureFlag {
    public final boolean enabled = ServiceRegistry.INSTANCE.find(MarkerInterface3.class) != null;
}
