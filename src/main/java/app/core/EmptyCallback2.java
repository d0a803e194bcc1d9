/*
 * Implements CallbackHolder3.Callback2 and adds no behavior of its own.
 */
package app.core;

public final class EmptyCallback2 implements CallbackHolder3.Callback2 {
}
