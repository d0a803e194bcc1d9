/*
 * Holds a text value and an enabled flag.
 */
package app.core;

public final class StatusHolder {
    public String text;
    public boolean enabled;
}
