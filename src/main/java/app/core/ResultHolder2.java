/*
 * Immutable group of an error and two result values, passed around together as one object.
 */
package app.core;

public final class ResultHolder2 {
    public final Throwable error;
    public final Object first;
    public final Object second;

    public ResultHolder2(Throwable th, Object obj, Object obj2) {
        this.error = th;
        this.first = obj;
        this.second = obj2;
    }
}
