/*
 * An encoder that also tells how its output relates to the source (EncodeStrategy), as
 * EncoderRegistry keeps them per data class.
 */
package app.core;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

public interface TokenCallback<T> extends FileEncoder<T> {
    EncodeStrategy getEncodeStrategy(Options options);
}
