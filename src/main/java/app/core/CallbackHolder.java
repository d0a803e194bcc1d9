/*
 * A static slot for a single ResultDispatcher callback, shared by all code.
 */
package app.core;

public abstract class CallbackHolder {

    public static ResultDispatcher.Callback callback;
}
