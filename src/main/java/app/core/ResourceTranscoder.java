/*
 * Contract for turning a Glide resource of type Z into one of type R under the given load options.
 */
package app.core;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.Options;

public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> resource, Options loadOptions);
}
