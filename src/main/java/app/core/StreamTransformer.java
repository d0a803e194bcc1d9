/*
 * Converts one Observable stream into another, so a reusable step can be applied to any stream.
 */
package app.core;

import io.reactivex.Observable;

public interface StreamTransformer<Upstream, Downstream> {
    Observable<Downstream> transform(Observable<Upstream> upstream);
}
