/*
 * Interface with one method that tests an object against an ImageViewTarget; the type parameter R
 * appears in no signature.
 */
package app.core;

public interface MessageMatcher<R> {
    boolean matches(Object obj, ImageViewTarget imageViewTarget);
}
