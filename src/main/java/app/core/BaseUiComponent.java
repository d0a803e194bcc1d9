/*
 * Subclass of AesCipher that adds no members and inherits all of its behavior.
 */
package app.core;

public class BaseUiComponent extends AesCipher {
}
