/*
 * Subclass of CommonBase that adds no members of its own.
 */
package app.core;

public class BaseHolder extends CommonBase {
}
