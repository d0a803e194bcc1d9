/*
 * Subtype of HttpRequest2 that adds no fields or methods.
 */
package app.core;

public final class ImageCaptureConfig extends HttpRequest2 {
}
