/*
 * Exposes a Bitmap resource as a BitmapDrawable resource. get wraps the bitmap in a new drawable
 * using the given Resources, while size, initialization and recycling are all passed to the
 * wrapped bitmap resource.
 */
package app.core;

import android.content.res.Resources;
import com.bumptech.glide.load.engine.Resource;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

/**
 * A resource that wraps an {@link BitmapDrawable}.
 */
public final class BitmapDrawableResource implements Resource<BitmapDrawable>, Initializer {
  public final Resources resources;
  public final Resource<Bitmap> bitmapResource;

  public BitmapDrawableResource(
      @NonNull Resources resources, @NonNull Resource<Bitmap> bitmapResource) {
    Preconditions.checkNotNull(resources, "Argument must not be null");
    this.resources = resources;
    Preconditions.checkNotNull(bitmapResource, "Argument must not be null");
    this.bitmapResource = bitmapResource;
  }

  @NonNull
  @Override
  public Class<BitmapDrawable> getResourceClass() {
    return BitmapDrawable.class;
  }

  @Override
  public BitmapDrawable get() {
    // Each call builds a new BitmapDrawable, but all of them wrap whatever bitmap the wrapped
    // resource returns.
    return new BitmapDrawable(resources, bitmapResource.get());
  }

  @Override
  public int getSize() {
    return bitmapResource.getSize();
  }

  @Override
  public void initialize() {
    // The call is passed on only when the wrapped resource also implements Initializer; otherwise
    // initialize does nothing.
    if (bitmapResource instanceof Initializer) {
      ((Initializer) bitmapResource).initialize();
    }
  }

  @Override
  public void recycle() {
    bitmapResource.recycle();
  }
}
