/*
 * Converts one Observable2 stream into another, so a reusable step can be applied to any stream.
 */
package app.core;

public interface StreamTransformer<Upstream, Downstream> {
    Observable2 transform(Observable2 upstream);
}
