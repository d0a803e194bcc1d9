/*
 * A job that can also report the cancellation exception that ended it.
 */
package app.core;

import java.util.concurrent.CancellationException;

public interface CoroutineJob extends Job {
    CancellationException getCancellationException2();
}
