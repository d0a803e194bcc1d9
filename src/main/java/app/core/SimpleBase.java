/*
 * Declares an androidx.lifecycle.ViewModel subclass that adds no members or overrides.
 */
package app.core;

public class SimpleBase extends androidx.lifecycle.ViewModel {
}
