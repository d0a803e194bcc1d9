/*
 * Plain holder with public fields for a key, value, label and enabled flag.
 */
package app.core;

public final class ItemInfo {
    public String key;
    public String value;
    public String label;
    public boolean enabled;
}
