/*
 * Supplies a loader for String models that yields ParcelFileDescriptor results. It does this by
 * wrapping a Uri-to-ParcelFileDescriptor loader taken from the factory passed to Factory.a.
 */
package app.core;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.core.mu2;
import app.core.oj1;

@SuppressWarnings("unused")
public final class UriFileDescriptorLoader extends BaseFileDescriptorLoader<ParcelFileDescriptor> {

  public static final class Factory
      implements mu2<String, ParcelFileDescriptor> {

    public Factory() { }

    @Override
    public ModelLoader2<String, ParcelFileDescriptor> a(Context context, oj1 multiFactory) {
      // Builds a new wrapper on every call; the context argument is not used.
      return new UriFileDescriptorLoader(
          multiFactory.a(Uri.class, ParcelFileDescriptor.class));
    }
  }

  public UriFileDescriptorLoader(ModelLoader2 uriLoader) {
    super(uriLoader);
  }
}
