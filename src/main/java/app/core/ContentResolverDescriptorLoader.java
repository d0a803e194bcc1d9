/*
 * Opens content URIs as file descriptors through a ContentResolver, with kind choosing the form: 0
 * gives an AssetFileDescriptor and any other value a ParcelFileDescriptor. getDataClass, loadResource
 * and close all switch on the same kind, so the reported class, the object opened and the cast
 * used when closing agree. Both paths open the URI read-only and turn a null result into a
 * FileNotFoundException that names the URI.
 */
package app.core;

import android.content.ContentResolver;
import com.bumptech.glide.load.data.LocalUriFetcher;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class ContentResolverDescriptorLoader extends LocalUriFetcher {
   public final int kind;

   public ContentResolverDescriptorLoader(ContentResolver resolver, Uri uri, int kind) {
      super(resolver, uri);
      this.kind = kind;
   }

   @Override
   public final Class getDataClass() {
      switch(this.kind) {
      case 0:
         return AssetFileDescriptor.class;
      default:
         return ParcelFileDescriptor.class;
      }
   }

   @Override
   public final void close(Object data) throws IOException {
      switch(this.kind) {
      case 0:
         AssetFileDescriptor assetDescriptor = (AssetFileDescriptor)data;
         // The cast depends on kind matching the type loadResource returned for this same instance.
         assetDescriptor.close();
         break;
      default:
         ParcelFileDescriptor parcelDescriptor = (ParcelFileDescriptor)data;
         parcelDescriptor.close();
      }
   }

   @Override
   public final Object loadResource(Uri uri, ContentResolver resolver) throws FileNotFoundException {
      switch(this.kind) {
      case 0:
         AssetFileDescriptor assetDescriptor = resolver.openAssetFileDescriptor(uri, "r");
         if(assetDescriptor == null) {
            StringBuilder message = new StringBuilder("FileDescriptor is null for: ");
            message.append(uri);
            throw new FileNotFoundException(message.toString());
         }

         return assetDescriptor;
      default:
         AssetFileDescriptor descriptor = resolver.openAssetFileDescriptor(uri, "r");
         if(descriptor == null) {
            StringBuilder message = new StringBuilder("FileDescriptor is null for: ");
            message.append(uri);
            throw new FileNotFoundException(message.toString());
         }

         // Only the inner ParcelFileDescriptor is returned, and close later closes that
         // object.
         return descriptor.getParcelFileDescriptor();
      }
   }
}
