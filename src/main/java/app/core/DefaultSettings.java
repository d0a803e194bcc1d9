/*
 * Holds a ClickGuard and ConfigKeys, both starting at their DEFAULT values.
 */
package app.core;

public final class DefaultSettings {
    public ClickGuard clickGuard = ClickGuard.DEFAULT;
    public ConfigKeys configKeys = ConfigKeys.DEFAULT;
}
