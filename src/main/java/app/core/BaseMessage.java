/*
 * Common base of small app classes that were merged under one class when the app was shrunk:
 * protocol-buffer messages, byte transports and Joda-style converters. kind tells which class an
 * instance is; each subclass overrides the methods of its own kind.
 */
package app.core;

public abstract class BaseMessage {
    public final int kind;

    public BaseMessage(int kind) {
        this.kind = kind;
    }
}
