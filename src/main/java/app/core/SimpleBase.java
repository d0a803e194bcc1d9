/*
 * Declares a ConfBaseActivity2 subclass that adds no members or overrides.
 */
package app.core;

public class SimpleBase extends ConfBaseActivity2 {
}
