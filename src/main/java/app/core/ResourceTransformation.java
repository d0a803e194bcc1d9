/*
 * Contract for turning a resource into another resource of the same type at a requested output
 * size.
 */
package app.core;

import com.bumptech.glide.load.Key;

import android.content.Context;
import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource into another resource of the same type.
 * @param <T> The type of resource to be transformed.
 */
public interface ResourceTransformation<T> extends Key {
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
