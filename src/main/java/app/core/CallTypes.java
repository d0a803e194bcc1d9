/*
 * Constants for the kinds of call an input may start. TYPE_ALL stands for every kind at once; the
 * input checks read it before they look at what was typed.
 */
package app.core;

public final class CallTypes {

    /** Every call kind: voice, video and phone together. */
    public static final int TYPE_ALL = 0;

    private CallTypes() {
    }
}
