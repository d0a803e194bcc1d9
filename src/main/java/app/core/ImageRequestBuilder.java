/*
 * Fixes the generic builder's self type to this class for fluent chaining.
 */
package app.core;

public final class ImageRequestBuilder<TranscodeType> extends TypedRequestBuilder<ImageRequestBuilder<TranscodeType>, TranscodeType> {
}
