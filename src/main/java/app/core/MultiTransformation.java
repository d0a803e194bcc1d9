/*
 * Chains several resource transformations into one: each step receives the previous step's output,
 * and intermediate outputs are recycled once they are replaced. The disk cache key is fed by every
 * step in list order. Equality and hashing follow the list, so the same steps in another order
 * count as a different transformation.
 */
package app.core;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiTransformation<T> implements ResourceTransformation<T> {
    public final List transformations;

    
    // 由多个转换依次组成
    @SafeVarargs
    public MultiTransformation(ResourceTransformation<T>... transformations) {
        // Rejects an empty chain. Arrays.asList wraps the array without copying it, so the list
        // has a fixed size.
        if (0 == transformations.length) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            this.transformations = Arrays.asList(transformations);
        }
    }

    
    // 一次具备多个转换操作
    public MultiTransformation(ArrayList transformations) {
        if (transformations.isEmpty()) {
            throw new IllegalArgumentException("MultiTransformation must contain at least one Transformation");
        } else {
            // The given list is stored as is, so later changes to it also change this chain.
            this.transformations = transformations;
        }
    }

    
    @Override
    public final void updateDiskCacheKey(MessageDigest digest) {
        Iterator iterator = this.transformations.iterator();

        while (iterator.hasNext()) {
            ResourceTransformation transformation = (ResourceTransformation) iterator.next();
            // Every step writes into the same digest in order, so reordering the steps changes the
            // key.
            transformation.updateDiskCacheKey(digest);
        }

    }

    
    @Override
    public final Resource<T> transform(Context context, Resource<T> resource, int width, int height) {
        Iterator iterator = this.transformations.iterator();
        Resource previous = resource;
        while (iterator.hasNext()) {

            ResourceTransformation transformation = (ResourceTransformation) iterator.next();
            Resource transformed = transformation.transform(context, previous, width, height);

            // Recycles the previous output only if it is not the caller's input and this step did
            // not return it unchanged. Example: with steps A then B, A's output is recycled once B
            // returns a new resource, while the original input is never recycled here.
            if (previous != null && !previous.equals(resource) && !previous.equals(transformed)) {
                previous.recycle();
            }
            previous = transformed;
        }

        // With a single step this is just that step's result.
        return previous;
    }

    
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof MultiTransformation) {
            MultiTransformation that = (MultiTransformation) other;
            result = this.transformations.equals(that.transformations);
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.transformations.hashCode();
    }
}
