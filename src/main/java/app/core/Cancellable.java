/*
 * Declares seeking to a long position and cancelling for implementers.
 */
package app.core;

public interface Cancellable {
    void seekTo(long j);

    public void cancel();
}
