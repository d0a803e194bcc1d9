/*
 * Empty marker implementation with no state or behaviour.
 */
package app.core;

public final class ConfListenerStub implements MarkerBase {
}
