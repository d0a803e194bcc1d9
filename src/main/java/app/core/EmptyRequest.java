/*
 * Declares a BaseHolder subclass that adds no fields or behaviour.
 */
package app.core;

public final class EmptyRequest extends BaseHolder {
}
