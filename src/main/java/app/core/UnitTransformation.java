/*
 * A no-op resource transformation that returns every resource as given and adds nothing to the
 * digest, shared through the single INSTANCE.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class UnitTransformation<T> implements ResourceTransformation<T> {

    public static final UnitTransformation INSTANCE = new UnitTransformation();

    /**
     * Writes nothing, so using this transformation leaves the digest unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    // Returns the resource unchanged.
    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight) {
        return resource;
    }
}
