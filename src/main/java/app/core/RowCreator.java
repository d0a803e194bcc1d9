/*
 * Single-method factory building an ImageFrame from a result, target and request context.
 */
package app.core;

public interface RowCreator {
    ImageFrame createItem(CloseableResult result, int i, RequestTarget target, ImageRequestContext requestContext);
}
