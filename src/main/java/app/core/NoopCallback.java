/*
 * An empty CallbackHolder3.Callback2 implementation that declares no members of its own.
 */
package app.core;

public final class NoopCallback implements CallbackHolder3.Callback2 {
}
