/*
 * Holds one object for callbacks that are built around it (e.g. the remote-control activity that
 * the floating ball and its gesture listener both act on), with a kind number that tells the
 * users which role the holder plays.
 */
package app.core;

public final class ActivityHolder {
    public final Object activity;
    public final int kind;

    public ActivityHolder(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
