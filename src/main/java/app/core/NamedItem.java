/*
 * Contract for objects that expose a name through getName.
 */
package app.core;

public interface NamedItem {
    public String getName();
}
